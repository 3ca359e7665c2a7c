/*
 * Provides a window for solving a letter-for-letter substitution by hand. The ciphertext sits in a
 * read-only text area. Under each capital A–Z is an editable one-character box that takes the
 * lowercase letter that capital should become. Typing in a box runs the document listener, which
 * checks the entry, stores it in the 26-slot alphabet table and redraws the text by replacing
 * every capital with its table entry. All 26 box documents feed one UndoManager, and each recorded
 * edit calls updateButtons, which rebuilds the table from the boxes, redraws the text, recolours
 * the capital row and refreshes Undo and Redo. Every redraw starts again from the original text,
 * which is never changed.
 */
package selretia.analyzer;

import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.Document;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

/**
 * The GUI pieces are created in buildGUI, and setup, the listeners and every redraw method use the
 * fields it assigns, so buildGUI must have run before any of them.
 */
public class SubAnalyzer extends AnalyzerFrame implements Analyzer{

	/**
	 * Initial frame size in pixels, set by both constructors.
	 */
	static final int WIN_WIDTH  = 600;
	static final int WIN_HEIGHT = 400;

	/**
	 * Pixel size of each one-letter box, applied as size, minimum size and preferred size to every
	 * editable box and every capital label, so the two rows get boxes of the same width.
	 */
	static final int TF_WIDTH = 16;
	static final int TF_HEIGHT = 19;

	Color darkBlue = new Color(  1,  1,127);
	Color darkRed = new Color(127,  0,  0);

	/**
	 * Holds the verdict of the latest textField_actionPerformed call made from the document
	 * listener. False means the entry was refused, either as too long or as a declined collision,
	 * and it triggers the undo step in calculateValue. It is overwritten on every check.
	 */
	boolean noexc = true;		// keine Ausnahme aufgetreten
	/**
	 * Substitution table indexed by capital minus 65: slot 0 belongs to 'A' and slot 25 to 'Z'. A
	 * slot holding its own capital means no choice has been made. A lowercase letter means that
	 * capital is shown as this letter; for example, typing 'e' in the box under Q sets
	 * alphabet[16] = 'e'.
	 */
	char[] alphabet = {'A', 'B', 'C', 'D', 'E',
	'F', 'G', 'H', 'I', 'J',
	'K', 'L', 'M', 'N', 'O',
	'P', 'Q', 'R', 'S', 'T',
	'U', 'V', 'W', 'X', 'Y',
	'Z'};					// alphabetisch geordnet
	/**
	 * Ciphertext as given to setup, empty until then. Substitutions are never written back, each
	 * redraw is computed from this string, and getReport returns it unchanged.
	 */
	private String text = "";
	private JButton button1;
	/**
	 * Editable boxes, one per capital. Each box's document carries a 'name' property 'a'..'z',
	 * which calculateValue and textField_actionPerformed use to find the capital it belongs to.
	 */
	private JTextField fieldA;
	private JTextField fieldB;
	private JTextField fieldC;
	private JTextField fieldD;
	private JTextField fieldE;
	private JTextField fieldF;
	private JTextField fieldG;
	private JTextField fieldH;
	private JTextField fieldI;
	private JTextField fieldJ;
	private JTextField fieldK;
	private JTextField fieldL;
	private JTextField fieldM;
	private JTextField fieldN;
	private JTextField fieldO;
	private JTextField fieldP;
	private JTextField fieldQ;
	private JTextField fieldR;
	private JTextField fieldS;
	private JTextField fieldT;
	private JTextField fieldU;
	private JTextField fieldV;
	private JTextField fieldW;
	private JTextField fieldX;
	private JTextField fieldY;
	private JTextField fieldZ;
	/**
	 * Read-only boxes showing A..Z above the editable boxes; unused recolours their backgrounds.
	 */
	private JTextField labelA;
	private JTextField labelB;
	private JTextField labelC;
	private JTextField labelD;
	private JTextField labelE;
	private JTextField labelF;
	private JTextField labelG;
	private JTextField labelH;
	private JTextField labelI;
	private JTextField labelJ;
	private JTextField labelK;
	private JTextField labelL;
	private JTextField labelM;
	private JTextField labelN;
	private JTextField labelO;
	private JTextField labelP;
	private JTextField labelQ;
	private JTextField labelR;
	private JTextField labelS;
	private JTextField labelT;
	private JTextField labelU;
	private JTextField labelV;
	private JTextField labelW;
	private JTextField labelX;
	private JTextField labelY;
	private JTextField labelZ;
	/**
	 * panel1 stacks panelCapital (labels) over panelSmall (editable boxes); scrollPane wraps
	 * textArea1.
	 */
	private JPanel panel1;
	private JPanel panelSmall;
	private JPanel panelCapital;
	private JTextArea textArea1;
	private JScrollPane scrollPane;

    /**
     * One undo history shared by all 26 box documents, so Undo reverts the latest edit in
     * whichever box it happened, not the latest edit per box.
     */
    protected UndoManager m_undoManager;

    protected JButton m_undoButton;

    protected JButton m_redoButton;


	//Constructor
	public SubAnalyzer() {
		// Shows the window without any text; text stays empty until setup is called.
		setTitle("Manuelle Substitution");
		setSize(WIN_WIDTH,WIN_HEIGHT);
		setLocation(410,10);
		setVisible(true);
	}

	/**
	 * Shows the window first and then loads newText through setup, which needs textArea1 to exist
	 * already.
	 */
	public SubAnalyzer(String newText) {
		setTitle("Manuelle Substitution");
		setSize(WIN_WIDTH,WIN_HEIGHT);
		setLocation(410,10);
		setVisible(true);
		setup(newText);
	}

	/**
	 * Stores newText as the base for all later redraws and shows it without substitution. The
	 * alphabet table is not reset here, so letters chosen earlier still apply at the next redraw.
	 */
	public void setup(String newText) {
		text = newText;

		// textArea1 must already exist. newText must not be null if a box is edited later, since
		// replaceCharacters calls replaceAll on it.
		textArea1.setText(text);

		// Colours the capital row from the table as it stands; the text itself stays unsubstituted
		// until the next box edit or undo.
		unused();
	}

	/**
	 * Creates and wires every component. Each editable box gets a document listener and an
	 * undoable edit listener, and the labels are made read-only. The letter rows go at the top,
	 * the text in the centre, and Undo and Redo at the bottom.
	 */
	protected void buildGUI() {
		setLayout(new BorderLayout());

		button1 = new JButton();
		fieldA = new JTextField();
		fieldB = new JTextField();
		fieldC = new JTextField();
		fieldD = new JTextField();
		fieldE = new JTextField();
		fieldF = new JTextField();
		fieldG = new JTextField();
		fieldH = new JTextField();
		fieldI = new JTextField();
		fieldJ = new JTextField();
		fieldK = new JTextField();
		fieldL = new JTextField();
		fieldM = new JTextField();
		fieldN = new JTextField();
		fieldO = new JTextField();
		fieldP = new JTextField();
		fieldQ = new JTextField();
		fieldR = new JTextField();
		fieldS = new JTextField();
		fieldT = new JTextField();
		fieldU = new JTextField();
		fieldV = new JTextField();
		fieldW = new JTextField();
		fieldX = new JTextField();
		fieldY = new JTextField();
		fieldZ = new JTextField();
		labelA = new JTextField();
		labelB = new JTextField();
		labelC = new JTextField();
		labelD = new JTextField();
		labelE = new JTextField();
		labelF = new JTextField();
		labelG = new JTextField();
		labelH = new JTextField();
		labelI = new JTextField();
		labelJ = new JTextField();
		labelK = new JTextField();
		labelL = new JTextField();
		labelM = new JTextField();
		labelN = new JTextField();
		labelO = new JTextField();
		labelP = new JTextField();
		labelQ = new JTextField();
		labelR = new JTextField();
		labelS = new JTextField();
		labelT = new JTextField();
		labelU = new JTextField();
		labelV = new JTextField();
		labelW = new JTextField();
		labelX = new JTextField();
		labelY = new JTextField();
		labelZ = new JTextField();
		panel1 = new JPanel();
		// VerticalFlowLayout from the JBCL library stacks the two letter rows top to bottom inside
		// panel1.
		panel1.setLayout(new VerticalFlowLayout());
		panelSmall = new JPanel();
		panelCapital = new JPanel();
		textArea1 = new JTextArea();
		scrollPane = new JScrollPane(textArea1);
		// No horizontal bar is needed because the text area wraps its lines; the vertical bar is
		// always shown.
		scrollPane.setHorizontalScrollBarPolicy(
		JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
		scrollPane.setVerticalScrollBarPolicy(
		JScrollPane.VERTICAL_SCROLLBAR_ALWAYS );
		// Preferred size 450×150 px for the text view, which pack uses when sizing the frame.
		scrollPane.setPreferredSize(new Dimension(450, 150));

		button1.setText("button1");

		// Each box starts empty, is sized for one character, gets its own listener instance and is
		// tagged with its lowercase letter, and the same steps repeat for B..Z. The tag must match
		// the box, because calculateValue maps tag 'a' to fieldA and so on.
		fieldA.setText("");
		fieldA.setSize(TF_WIDTH,TF_HEIGHT);
		fieldA.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldA.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		// The listener reacts to inserts; deletions reach the table only through the undoable edit
		// listener registered further down.
		fieldA.getDocument().addDocumentListener(new MyDocumentListener());
		// The 'name' tag is the only link from a Document back to its capital:
		// textField_actionPerformed uppercases it to get the table index ('q' → 'Q' → 81 − 65 =
		// 16).
		fieldA.getDocument().putProperty("name", "a");

		fieldB.setText("");
		fieldB.setSize(TF_WIDTH,TF_HEIGHT);
		fieldB.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldB.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldB.getDocument().addDocumentListener(new MyDocumentListener());
		fieldB.getDocument().putProperty("name", "b");

		fieldC.setText("");
		fieldC.setSize(TF_WIDTH,TF_HEIGHT);
		fieldC.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldC.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldC.getDocument().addDocumentListener(new MyDocumentListener());
		fieldC.getDocument().putProperty("name", "c");

		fieldD.setText("");
		fieldD.setSize(TF_WIDTH,TF_HEIGHT);
		fieldD.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldD.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldD.getDocument().addDocumentListener(new MyDocumentListener());
		fieldD.getDocument().putProperty("name", "d");

		fieldE.setText("");
		fieldE.setSize(TF_WIDTH,TF_HEIGHT);
		fieldE.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldE.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldE.getDocument().addDocumentListener(new MyDocumentListener());
		fieldE.getDocument().putProperty("name", "e");

		fieldF.setText("");
		fieldF.setSize(TF_WIDTH,TF_HEIGHT);
		fieldF.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldF.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldF.getDocument().addDocumentListener(new MyDocumentListener());
		fieldF.getDocument().putProperty("name", "f");

		fieldG.setText("");
		fieldG.setSize(TF_WIDTH,TF_HEIGHT);
		fieldG.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldG.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldG.getDocument().addDocumentListener(new MyDocumentListener());
		fieldG.getDocument().putProperty("name", "g");

		fieldH.setText("");
		fieldH.setSize(TF_WIDTH,TF_HEIGHT);
		fieldH.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldH.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldH.getDocument().addDocumentListener(new MyDocumentListener());
		fieldH.getDocument().putProperty("name", "h");

		fieldI.setText("");
		fieldI.setSize(TF_WIDTH,TF_HEIGHT);
		fieldI.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldI.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldI.getDocument().addDocumentListener(new MyDocumentListener());
		fieldI.getDocument().putProperty("name", "i");

		fieldJ.setText("");
		fieldJ.setSize(TF_WIDTH,TF_HEIGHT);
		fieldJ.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldJ.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldJ.getDocument().addDocumentListener(new MyDocumentListener());
		fieldJ.getDocument().putProperty("name", "j");

		fieldK.setText("");
		fieldK.setSize(TF_WIDTH,TF_HEIGHT);
		fieldK.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldK.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldK.getDocument().addDocumentListener(new MyDocumentListener());
		fieldK.getDocument().putProperty("name", "k");

		fieldL.setText("");
		fieldL.setSize(TF_WIDTH,TF_HEIGHT);
		fieldL.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldL.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldL.getDocument().addDocumentListener(new MyDocumentListener());
		fieldL.getDocument().putProperty("name", "l");

		fieldM.setText("");
		fieldM.setSize(TF_WIDTH,TF_HEIGHT);
		fieldM.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldM.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldM.getDocument().addDocumentListener(new MyDocumentListener());
		fieldM.getDocument().putProperty("name", "m");

		fieldN.setText("");
		fieldN.setSize(TF_WIDTH,TF_HEIGHT);
		fieldN.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldN.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldN.getDocument().addDocumentListener(new MyDocumentListener());
		fieldN.getDocument().putProperty("name", "n");

		fieldO.setText("");
		fieldO.setSize(TF_WIDTH,TF_HEIGHT);
		fieldO.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldO.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldO.getDocument().addDocumentListener(new MyDocumentListener());
		fieldO.getDocument().putProperty("name", "o");

		fieldP.setText("");
		fieldP.setSize(TF_WIDTH,TF_HEIGHT);
		fieldP.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldP.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldP.getDocument().addDocumentListener(new MyDocumentListener());
		fieldP.getDocument().putProperty("name", "p");

		fieldQ.setText("");
		fieldQ.setSize(TF_WIDTH,TF_HEIGHT);
		fieldQ.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldQ.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldQ.getDocument().addDocumentListener(new MyDocumentListener());
		fieldQ.getDocument().putProperty("name", "q");

		fieldR.setText("");
		fieldR.setSize(TF_WIDTH,TF_HEIGHT);
		fieldR.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldR.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldR.getDocument().addDocumentListener(new MyDocumentListener());
		fieldR.getDocument().putProperty("name", "r");

		fieldS.setText("");
		fieldS.setSize(TF_WIDTH,TF_HEIGHT);
		fieldS.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldS.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldS.getDocument().addDocumentListener(new MyDocumentListener());
		fieldS.getDocument().putProperty("name", "s");

		fieldT.setText("");
		fieldT.setSize(TF_WIDTH,TF_HEIGHT);
		fieldT.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldT.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldT.getDocument().addDocumentListener(new MyDocumentListener());
		fieldT.getDocument().putProperty("name", "t");

		fieldU.setText("");
		fieldU.setSize(TF_WIDTH,TF_HEIGHT);
		fieldU.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldU.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldU.getDocument().addDocumentListener(new MyDocumentListener());
		fieldU.getDocument().putProperty("name", "u");

		fieldV.setText("");
		fieldV.setSize(TF_WIDTH,TF_HEIGHT);
		fieldV.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldV.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldV.getDocument().addDocumentListener(new MyDocumentListener());
		fieldV.getDocument().putProperty("name", "v");

		fieldW.setText("");
		fieldW.setSize(TF_WIDTH,TF_HEIGHT);
		fieldW.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldW.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldW.getDocument().addDocumentListener(new MyDocumentListener());
		fieldW.getDocument().putProperty("name", "w");

		fieldX.setText("");
		fieldX.setSize(TF_WIDTH,TF_HEIGHT);
		fieldX.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldX.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldX.getDocument().addDocumentListener(new MyDocumentListener());
		fieldX.getDocument().putProperty("name", "x");

		fieldY.setText("");
		fieldY.setSize(TF_WIDTH,TF_HEIGHT);
		fieldY.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldY.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldY.getDocument().addDocumentListener(new MyDocumentListener());
		fieldY.getDocument().putProperty("name", "y");

		fieldZ.setText("");
		fieldZ.setSize(TF_WIDTH,TF_HEIGHT);
		fieldZ.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldZ.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		fieldZ.getDocument().addDocumentListener(new MyDocumentListener());
		fieldZ.getDocument().putProperty("name", "z");

		// The capitals are read-only text fields of the same size as the editable boxes, so the
		// two rows line up column by column.
		labelA.setText("A");
		labelA.setEditable(false);
		labelA.setSize(TF_WIDTH,TF_HEIGHT);
		labelA.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelA.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelB.setText("B");
		labelB.setEditable(false);
		labelB.setSize(TF_WIDTH,TF_HEIGHT);
		labelB.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelB.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelC.setText("C");
		labelC.setEditable(false);
		labelC.setSize(TF_WIDTH,TF_HEIGHT);
		labelC.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelC.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelD.setText("D");
		labelD.setEditable(false);
		labelD.setSize(TF_WIDTH,TF_HEIGHT);
		labelD.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelD.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelE.setText("E");
		labelE.setEditable(false);
		labelE.setSize(TF_WIDTH,TF_HEIGHT);
		labelE.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelE.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelF.setText("F");
		labelF.setEditable(false);
		labelF.setSize(TF_WIDTH,TF_HEIGHT);
		labelF.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelF.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelG.setText("G");
		labelG.setEditable(false);
		labelG.setSize(TF_WIDTH,TF_HEIGHT);
		labelG.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelG.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelH.setText("H");
		labelH.setEditable(false);
		labelH.setSize(TF_WIDTH,TF_HEIGHT);
		labelH.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelH.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelI.setText("I");
		labelI.setEditable(false);
		labelI.setSize(TF_WIDTH,TF_HEIGHT);
		labelI.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelI.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelJ.setText("J");
		labelJ.setEditable(false);
		labelJ.setSize(TF_WIDTH,TF_HEIGHT);
		labelJ.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelJ.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelK.setText("K");
		labelK.setEditable(false);
		labelK.setSize(TF_WIDTH,TF_HEIGHT);
		labelK.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelK.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelL.setText("L");
		labelL.setEditable(false);
		labelL.setSize(TF_WIDTH,TF_HEIGHT);
		labelL.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelL.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelM.setText("M");
		labelM.setEditable(false);
		labelM.setSize(TF_WIDTH,TF_HEIGHT);
		labelM.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelM.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelN.setText("N");
		labelN.setEditable(false);
		labelN.setSize(TF_WIDTH,TF_HEIGHT);
		labelN.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelN.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelO.setText("O");
		labelO.setEditable(false);
		labelO.setSize(TF_WIDTH,TF_HEIGHT);
		labelO.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelO.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelP.setText("P");
		labelP.setEditable(false);
		labelP.setSize(TF_WIDTH,TF_HEIGHT);
		labelP.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelP.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelQ.setText("Q");
		labelQ.setEditable(false);
		labelQ.setSize(TF_WIDTH,TF_HEIGHT);
		labelQ.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelQ.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelR.setText("R");
		labelR.setEditable(false);
		labelR.setSize(TF_WIDTH,TF_HEIGHT);
		labelR.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelR.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelS.setText("S");
		labelS.setEditable(false);
		labelS.setSize(TF_WIDTH,TF_HEIGHT);
		labelS.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelS.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelT.setText("T");
		labelT.setEditable(false);
		labelT.setSize(TF_WIDTH,TF_HEIGHT);
		labelT.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelT.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelU.setText("U");
		labelU.setEditable(false);
		labelU.setSize(TF_WIDTH,TF_HEIGHT);
		labelU.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelU.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelV.setText("V");
		labelV.setEditable(false);
		labelV.setSize(TF_WIDTH,TF_HEIGHT);
		labelV.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelV.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelW.setText("W");
		labelW.setEditable(false);
		labelW.setSize(TF_WIDTH,TF_HEIGHT);
		labelW.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelW.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelX.setText("X");
		labelX.setEditable(false);
		labelX.setSize(TF_WIDTH,TF_HEIGHT);
		labelX.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelX.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelY.setText("Y");
		labelY.setEditable(false);
		labelY.setSize(TF_WIDTH,TF_HEIGHT);
		labelY.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelY.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

		labelZ.setText("Z");
		labelZ.setEditable(false);
		labelZ.setSize(TF_WIDTH,TF_HEIGHT);
		labelZ.setMinimumSize(new Dimension(TF_WIDTH, TF_HEIGHT));
		labelZ.setPreferredSize(new Dimension(TF_WIDTH, TF_HEIGHT));

       	// Both buttons start disabled. Their texts come from the manager's presentation names and
       	// replace the "Undo"/"Redo" passed to the constructors; updateButtons refreshes them after
       	// every edit, undo or redo.
       	m_undoManager = new UndoManager();
        m_undoButton = new JButton("Undo");
        m_redoButton = new JButton("Redo");
        m_undoButton.setText(m_undoManager.getUndoPresentationName());
        m_redoButton.setText(m_undoManager.getRedoPresentationName());
        m_undoButton.setEnabled(false);
        m_redoButton.setEnabled(false);
        // A default GridLayout is one row, so the two buttons sit side by side with equal widths.
        JPanel buttonPanel = new JPanel(new GridLayout());
        buttonPanel.add(m_undoButton);
        buttonPanel.add(m_redoButton);


        // Each box document hands its edits to the shared manager and then calls updateButtons.
        // Because this also runs for deletions, clearing a box resets its table slot through
        // display even though removeUpdate does nothing.
        fieldA.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        // Same registration for B..Z. A box left out would have no undo history, and clearing it
        // would not reset its slot until some other edit triggered display.
        fieldB.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldC.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldD.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldE.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldF.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldG.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldH.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldI.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldJ.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldK.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldL.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldM.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldN.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});
        fieldO.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldP.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldQ.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldR.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldS.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldT.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldU.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldV.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldW.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldX.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldY.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        fieldZ.getDocument().addUndoableEditListener(
			new UndoableEditListener() {
			public void undoableEditHappened(UndoableEditEvent ev) {
				m_undoManager.addEdit(ev.getEdit());
				updateButtons();
				}
			});

        // Reverts the latest edit in the shared history. Undoing a deletion re-inserts the letter
        // and fires insertUpdate, so it is checked again like a typed letter. updateButtons then
        // rebuilds the table from all boxes.
        m_undoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    m_undoManager.undo();
                }
                catch (CannotUndoException cre) {
                    cre.printStackTrace();
                }
                updateButtons();
            }
        });

        // Re-applies the last undone edit. A redone insertion also passes through the document
        // listener, and updateButtons brings table, text and colours in line afterwards.
        m_redoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    m_undoManager.redo();
                }
                catch (CannotRedoException cre) {
                    cre.printStackTrace();
                }
                updateButtons();
            }
        });

		// A monospaced font keeps the letters in fixed columns. The area is read-only because its
		// content is always regenerated from text.
		textArea1.setFont(new Font("Courier", Font.PLAIN, 14));
		textArea1.setEditable(false);
		textArea1.setLineWrap(true);
		textArea1.setWrapStyleWord(true);
		textArea1.setColumns(50);
		textArea1.setRows(10);

		// text is null unless setup ran before; setText treats null as empty.
		textArea1.setText(text);

		// Both rows are capped at 448 px wide. Each panel keeps its default FlowLayout, so items
		// are placed left to right in the order added, and the A..Z order here must match the
		// label order below for the columns to correspond.
		panelSmall.setBounds(0,0,0,0);
		panelSmall.setMaximumSize(new Dimension(448, 22));
		panelSmall.setPreferredSize(new Dimension(448, 22));
		panelSmall.setSize(new Dimension(448, 22));
		panelSmall.add(fieldA, null);
		panelSmall.add(fieldB, null);
		panelSmall.add(fieldC, null);
		panelSmall.add(fieldD, null);
		panelSmall.add(fieldE, null);
		panelSmall.add(fieldF, null);
		panelSmall.add(fieldG, null);
		panelSmall.add(fieldH, null);
		panelSmall.add(fieldI, null);
		panelSmall.add(fieldJ, null);
		panelSmall.add(fieldK, null);
		panelSmall.add(fieldL, null);
		panelSmall.add(fieldM, null);
		panelSmall.add(fieldN, null);
		panelSmall.add(fieldO, null);
		panelSmall.add(fieldP, null);
		panelSmall.add(fieldQ, null);
		panelSmall.add(fieldR, null);
		panelSmall.add(fieldS, null);
		panelSmall.add(fieldT, null);
		panelSmall.add(fieldU, null);
		panelSmall.add(fieldV, null);
		panelSmall.add(fieldW, null);
		panelSmall.add(fieldX, null);
		panelSmall.add(fieldY, null);
		panelSmall.add(fieldZ, null);
		panelCapital.setMaximumSize(new Dimension(448, 23));
		panelCapital.setPreferredSize(new Dimension(448, 23));
		panelCapital.setSize(new Dimension(448, 23));
		panelCapital.setBounds(0,0,0,0);
		panelCapital.add(labelA, null);
		panelCapital.add(labelB, null);
		panelCapital.add(labelC, null);
		panelCapital.add(labelD, null);
		panelCapital.add(labelE, null);
		panelCapital.add(labelF, null);
		panelCapital.add(labelG, null);
		panelCapital.add(labelH, null);
		panelCapital.add(labelI, null);
		panelCapital.add(labelJ, null);
		panelCapital.add(labelK, null);
		panelCapital.add(labelL, null);
		panelCapital.add(labelM, null);
		panelCapital.add(labelN, null);
		panelCapital.add(labelO, null);
		panelCapital.add(labelP, null);
		panelCapital.add(labelQ, null);
		panelCapital.add(labelR, null);
		panelCapital.add(labelS, null);
		panelCapital.add(labelT, null);
		panelCapital.add(labelU, null);
		panelCapital.add(labelV, null);
		panelCapital.add(labelW, null);
		panelCapital.add(labelX, null);
		panelCapital.add(labelY, null);
		panelCapital.add(labelZ, null);
		// Labels are added first so the capitals sit above their boxes in the vertical flow.
		panel1.add(panelCapital, null);
		panel1.add(panelSmall, null);

		// Undo and Redo go at the bottom, the letter rows at the top, and the text takes the
		// remaining centre space.
		add(buttonPanel, BorderLayout.SOUTH);
		add(panel1, BorderLayout.NORTH);
		add(scrollPane, BorderLayout.CENTER);

		// Sizes the frame to the preferred sizes set above.
		pack();

		// Closing only hides the frame, so text, table and undo history remain for a later
		// setVisible(true).
		addWindowListener(
			new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				setVisible(false);
				}
			});
	}

    /**
     * Sends text changes in a box to textField_actionPerformed and undoes refused entries. There
     * is one instance per box, and all instances write the outer noexc flag.
     */
    class MyDocumentListener implements DocumentListener {
        /**
         * Fires for typed or pasted letters and for text re-inserted by undo or redo; each case
         * goes through the same check.
         */
        public void insertUpdate(DocumentEvent ev) {
			calculateValue(ev);
        }

        /**
         * Nothing to do here: a deletion also produces an undoable edit, whose listener calls
         * updateButtons, and display resets the slot of the now empty box to its own capital.
         */
        public void removeUpdate(DocumentEvent ev) {
        }

        /**
         * Attribute changes take the same path as inserts.
         */
        public void changedUpdate(DocumentEvent ev){
			calculateValue(ev);
        }

		/**
		 * Compares the document's 'name' tag against 'a'..'z' in turn and passes the matching box
		 * to textField_actionPerformed, storing its verdict in noexc. A document with no 'name'
		 * tag would make getProperty return null and the first equals call fail; buildGUI tags
		 * every box.
		 */
		private void calculateValue(DocumentEvent ev) {
			Document document = ev.getDocument();

            if (document.getProperty("name").equals("a")) {
	            noexc = textField_actionPerformed(fieldA);
            }
            else if (document.getProperty("name").equals("b")) {
				noexc = textField_actionPerformed(fieldB);
            }
            else if (document.getProperty("name").equals("c")) {
				noexc = textField_actionPerformed(fieldC);
            }
            else if (document.getProperty("name").equals("d")) {
				noexc = textField_actionPerformed(fieldD);
            }
            else if (document.getProperty("name").equals("e")) {
				noexc = textField_actionPerformed(fieldE);
            }
            else if (document.getProperty("name").equals("f")) {
				noexc = textField_actionPerformed(fieldF);
            }
            else if (document.getProperty("name").equals("g")) {
				noexc = textField_actionPerformed(fieldG);
            }
            else if (document.getProperty("name").equals("h")) {
				noexc = textField_actionPerformed(fieldH);
            }
            else if (document.getProperty("name").equals("i")) {
				noexc = textField_actionPerformed(fieldI);
            }
            else if (document.getProperty("name").equals("j")) {
				noexc = textField_actionPerformed(fieldJ);
            }
            else if (document.getProperty("name").equals("k")) {
				noexc = textField_actionPerformed(fieldK);
            }
            else if (document.getProperty("name").equals("l")) {
				noexc = textField_actionPerformed(fieldL);
            }
            else if (document.getProperty("name").equals("m")) {
				noexc = textField_actionPerformed(fieldM);
            }
            else if (document.getProperty("name").equals("n")) {
				noexc = textField_actionPerformed(fieldN);
            }
            else if (document.getProperty("name").equals("o")) {
				noexc = textField_actionPerformed(fieldO);
            }
            else if (document.getProperty("name").equals("p")) {
				noexc = textField_actionPerformed(fieldP);
            }
            else if (document.getProperty("name").equals("q")) {
				noexc = textField_actionPerformed(fieldQ);
            }
            else if (document.getProperty("name").equals("r")) {
				noexc = textField_actionPerformed(fieldR);
            }
            else if (document.getProperty("name").equals("s")) {
				noexc = textField_actionPerformed(fieldS);
            }
            else if (document.getProperty("name").equals("t")) {
				noexc = textField_actionPerformed(fieldT);
            }
            else if (document.getProperty("name").equals("u")) {
				noexc = textField_actionPerformed(fieldU);
            }
            else if (document.getProperty("name").equals("v")) {
				noexc = textField_actionPerformed(fieldV);
            }
            else if (document.getProperty("name").equals("w")) {
				noexc = textField_actionPerformed(fieldW);
            }
            else if (document.getProperty("name").equals("x")) {
				noexc = textField_actionPerformed(fieldX);
            }
            else if (document.getProperty("name").equals("y")) {
				noexc = textField_actionPerformed(fieldY);
            }
            else if (document.getProperty("name").equals("z")) {
				noexc = textField_actionPerformed(fieldZ);
            }

			// rejected input: take the last edit back
			if(noexc == false) {
                // On a refused entry the shared manager is asked to undo the refused edit once the
                // document has recorded it and left its notification, since a document may not be
                // changed while it notifies. updateButtons then rebuilds the table from the current
                // box contents and refreshes colours and buttons.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        try {
                            m_undoManager.undo();
                        }
                        catch (CannotUndoException cre) {
                            cre.printStackTrace();
                        }
                        updateButtons();
                    }
                });
			}
		}

    }

	/**
	 * Opens an analyzer window with no text loaded.
	 */
	public static void main(String[] args) {
		new SubAnalyzer();
	}


	/**
	 * Checks the text in box te and applies it. More than one character shows an error and returns
	 * false. Otherwise the first character, lowercased, becomes the table entry for the box's
	 * capital if checkCharacter accepts it, and the text and colours are redrawn. Returns true
	 * only when the entry was applied. te must hold at least one character, since charAt(0) is
	 * read after the length check.
	 */
	boolean textField_actionPerformed(JTextField te) {
		char ne;		// new character to enter (i.e. 'd')
		char field;		// location this character is to be entered at
		String temp;

		// Two or more characters are refused; this can happen through paste or through typing into
		// a box that already holds a letter.
		if(te.getText().length() > 1) {
			JOptionPane.showMessageDialog(this,
					"Maximal ein Buchstabe erlaubt",
					"Achtung:",
					JOptionPane.ERROR_MESSAGE
			);
			// The false result makes calculateValue ask the undo manager to revert.
			return(false);
		}

		// get the new character to enter...
		ne = te.getText().toLowerCase().charAt(0);

		// The tag 'a'..'z' becomes the capital 'A'..'Z'. For fieldQ this gives 'Q', and the index
		// below is 'Q' − 65 = 16.
		field =te.getDocument().getProperty("name").toString().toUpperCase().charAt(0);

		// When checkCharacter refuses, the table keeps its old entry, nothing is redrawn and false
		// is returned.
		if(checkCharacter(ne,field) == true) {
			alphabet[field-65] = ne;							// update alphabet array

			// Because ne is lowercased, a substituted letter can never match a later capital
			// pattern in replaceCharacters.
			temp = replaceCharacters(text);						// change the text

			textArea1.setText(temp);								// rewrite the text
			// Moves the caret to the beginning of the regenerated text.
			textArea1.setCaretPosition(0);

			// Recolours at once. The undoable edit for the same insertion is reported after the
			// document listener, and its updateButtons call redraws everything again.
			unused();											// display unused
			return(true);
		}
		else return(false);

	}

	/**
	 * Colours the capital row: every label starts green, then each lowercase table entry turns the
	 * label of that same letter orange. For example, alphabet[16] = 'e' turns labelE orange,
	 * marking e as taken no matter which capital it was assigned to. Capital entries, meaning no
	 * choice, match none of the 'a'..'z' tests. Each call also prints the 26 entries to standard
	 * output with no line break.
	 */
	void unused() {
		  // color codes the alphabet - this display shows you which
		  // letters have NOT been yet used
			labelA.setBackground(Color.GREEN);
			labelB.setBackground(Color.GREEN);
			labelC.setBackground(Color.GREEN);
			labelD.setBackground(Color.GREEN);
			labelE.setBackground(Color.GREEN);
			labelF.setBackground(Color.GREEN);
			labelG.setBackground(Color.GREEN);
			labelH.setBackground(Color.GREEN);
			labelI.setBackground(Color.GREEN);
			labelJ.setBackground(Color.GREEN);
			labelK.setBackground(Color.GREEN);
			labelL.setBackground(Color.GREEN);
			labelM.setBackground(Color.GREEN);
			labelN.setBackground(Color.GREEN);
			labelO.setBackground(Color.GREEN);
			labelP.setBackground(Color.GREEN);
			labelQ.setBackground(Color.GREEN);
			labelR.setBackground(Color.GREEN);
			labelS.setBackground(Color.GREEN);
			labelT.setBackground(Color.GREEN);
			labelU.setBackground(Color.GREEN);
			labelV.setBackground(Color.GREEN);
			labelW.setBackground(Color.GREEN);
			labelX.setBackground(Color.GREEN);
			labelY.setBackground(Color.GREEN);
			labelZ.setBackground(Color.GREEN);

		  for (int loop = 0; loop < 26; loop++) {
			 // At most one of the 26 tests matches per entry. A letter used by several capitals
			 // just sets the same label orange again.
			 Character tc = new Character(alphabet[loop]);
			 System.out.print(tc);

			 if (tc.equals(new Character('a'))) { labelA.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('b'))) { labelB.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('c'))) { labelC.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('d'))) { labelD.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('e'))) { labelE.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('f'))) { labelF.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('g'))) { labelG.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('h'))) { labelH.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('i'))) { labelI.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('j'))) { labelJ.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('k'))) { labelK.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('l'))) { labelL.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('m'))) { labelM.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('n'))) { labelN.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('o'))) { labelO.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('p'))) { labelP.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('q'))) { labelQ.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('r'))) { labelR.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('s'))) { labelS.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('t'))) { labelT.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('u'))) { labelU.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('v'))) { labelV.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('w'))) { labelW.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('x'))) { labelX.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('y'))) { labelY.setBackground(Color.ORANGE); }
			 if (tc.equals(new Character('z'))) { labelZ.setBackground(Color.ORANGE); }
		  }
	}


   /**
    * A box with text keeps whatever slot value was last accepted for it; only cleared boxes are
    * reset. For example, emptying fieldQ sets alphabet[16] back to 'Q', so Q shows as a capital
    * again after the redraw.
    */
   void display() {
      // resets the alphabet entry of every empty field to its own letter,
      // then redisplays the text with the current substitutions
	   if(fieldA.getText().equals("")) { alphabet[0] = 'A'; }
	   if(fieldB.getText().equals("")) { alphabet[1] = 'B'; }
	   if(fieldC.getText().equals("")) { alphabet[2] = 'C'; }
	   if(fieldD.getText().equals("")) { alphabet[3] = 'D'; }
	   if(fieldE.getText().equals("")) { alphabet[4] = 'E'; }
	   if(fieldF.getText().equals("")) { alphabet[5] = 'F'; }
	   if(fieldG.getText().equals("")) { alphabet[6] = 'G'; }
	   if(fieldH.getText().equals("")) { alphabet[7] = 'H'; }
	   if(fieldI.getText().equals("")) { alphabet[8] = 'I'; }
	   if(fieldJ.getText().equals("")) { alphabet[9] = 'J'; }
	   if(fieldK.getText().equals("")) { alphabet[10] = 'K'; }
	   if(fieldL.getText().equals("")) { alphabet[11] = 'L'; }
	   if(fieldM.getText().equals("")) { alphabet[12] = 'M'; }
	   if(fieldN.getText().equals("")) { alphabet[13] = 'N'; }
	   if(fieldO.getText().equals("")) { alphabet[14] = 'O'; }
	   if(fieldP.getText().equals("")) { alphabet[15] = 'P'; }
	   if(fieldQ.getText().equals("")) { alphabet[16] = 'Q'; }
	   if(fieldR.getText().equals("")) { alphabet[17] = 'R'; }
	   if(fieldS.getText().equals("")) { alphabet[18] = 'S'; }
	   if(fieldT.getText().equals("")) { alphabet[19] = 'T'; }
	   if(fieldU.getText().equals("")) { alphabet[20] = 'U'; }
	   if(fieldV.getText().equals("")) { alphabet[21] = 'V'; }
	   if(fieldW.getText().equals("")) { alphabet[22] = 'W'; }
	   if(fieldX.getText().equals("")) { alphabet[23] = 'X'; }
	   if(fieldY.getText().equals("")) { alphabet[24] = 'Y'; }
	   if(fieldZ.getText().equals("")) { alphabet[25] = 'Z'; }

	   // The redraw starts from the unchanged original text each time, so earlier substitutions
	   // never pile up or get applied twice.
	   String temp = replaceCharacters(text); 		// display new text

	   textArea1.setText(temp);
	   textArea1.setCaretPosition(0);

   }

	/**
	 * Does nothing; all work here runs in the Swing listeners.
	 */
	public void run() {}

	/**
	 * Returns the text as loaded, not the substituted view, and an empty string if setup was
	 * never called.
	 */
	public String getReport() {
		return text;
	}


	/**
	 * Resets all 26 slots to the identity mapping: slot i gets (char)(i + 65), from 0 → 'A' to 25
	 * → 'Z'.
	 */
	private void makeAlphabet() {
			//Alphabet Fill
			for (int loop=0; loop < 26; loop++)
			 alphabet[loop] = (char)(loop + 65);
	}

	/**
	 * Applies the table in 26 passes from A to Z. Each pass replaces every occurrence of one
	 * capital in temp with its slot value through a regex replaceAll. Lowercase letters, digits
	 * and punctuation in the input are left alone. Example: "QEB" with slot 4 = 'h' and slot 16 =
	 * 't' becomes "QhB" after pass E and "thB" after pass Q, while untouched slots replace a
	 * capital with itself.
	 */
	private String replaceCharacters(String temp) {

			for(int loop = 0; loop < 26; loop++) {
				// The patterns are always plain capitals, so charToString returns them unescaped
				// as one-letter regexes.
				temp = temp.replaceAll(charToString((char)(loop + 65)), charToString(alphabet[loop]));
			}

			return temp;
	}

	/**
	 * Searches the table for ne stored in the slot of another capital. For each such slot the user
	 * gets a yes/no dialog naming both mappings. No returns false at once, while Yes or closing
	 * the dialog lets the search go on, so one letter may end up assigned to several capitals.
	 * Storing the same letter again in its own box raises no question.
	 */
	private boolean checkCharacter(char ne, char field) {
			int ans;	//answer

	        for(int loop=0;loop<26;loop++) {
	        	// Example: slot 1 holds 'e' (B→e) and 'e' is typed under Q. At loop 1 the test is
	        	// true because 'Q' differs from 'B', and the dialog reports Q->e colliding with
	        	// B->e. Untouched slots hold capitals, so only earlier lowercase choices can match
	        	// a lowercase ne.
	        	if(ne == alphabet[loop] && field != (char) (loop + 65)) {
					ans = JOptionPane.showConfirmDialog(
								this,
								"Die Eingabe " + charToString(field) + "->" + charToString(ne) + " kollidiert mit " + charToString((char)(loop+65)) + "->" + alphabet[loop] + ".\n \nTrotzdem \u00fcbernehmen?\n\n'Ja' \u00fcbernimmt die neue Eingabe, \n'Nein' bel\u00e4sst den alten Wert.\n",
								"Problem:",
								JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE
								);
					// A closed dialog returns CLOSED_OPTION and counts as accepting the
					// collision.
					if(ans == JOptionPane.NO_OPTION) return false;
	        	}
	        }

			return true;
   }

    /**
     * Letters and digits come back as a one-character string; any other char is escaped with a
     * backslash, so that it stands for itself. The result serves as regex and replacement text in
     * replaceCharacters and as display text in the collision dialog.
     */
    protected String charToString(char ch) {
      if (Character.isLetterOrDigit(ch)) return ch + "";
      else return "\\" + ch;
    }

	/**
	 * Fixed name for this analyzer whenever it is turned into a string.
	 */
	public String toString() {
		return "Substitution";
	}

    /**
     * Refresh run after every recorded edit, undo, redo or refused entry. display first resets the
     * slots of empty boxes and rewrites the text, unused then recolours the capitals from that
     * table, and finally the button texts and states follow the manager. Calling unused before
     * display would colour from slots not yet reset for cleared boxes.
     */
    public void updateButtons() {
		display();
		unused();

        m_undoButton.setText(m_undoManager.getUndoPresentationName());
        m_redoButton.setText(m_undoManager.getRedoPresentationName());
        // canUndo and canRedo decide whether each button is enabled, so a button is greyed out
        // whenever the shared history has nothing left in that direction.
        m_undoButton.setEnabled(m_undoManager.canUndo());
        m_redoButton.setEnabled(m_undoManager.canRedo());
    }


 }
