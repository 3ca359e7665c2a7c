/*
 * Runs a Caesar-cipher applet. A plaintext area and a ciphertext area, each with copy, paste and
 * clear buttons, sit above and below a key panel whose combo box picks a shift from 0 to 25 and
 * shows the resulting alphabet. init builds the Swing layout in jbInit and then calls setup, which
 * registers the default provider, fills the combo box and obtains the Caesar cipher and key. Each
 * combo box change goes through keyChanged, which re-initialises the shared key and cipher and
 * refreshes the alphabet display, so encode and decode use the shift selected last. A Brute-Force
 * button hands the ciphertext to an analyzer.
 */
package selretia.cipher;

import com.borland.jbcl.layout.VerticalFlowLayout;

import selretia.analyzer.CaesarAlphabetNoFrame;
import selretia.analyzer.CaesarAnalyzer;
import selretia.analyzer.CaesarManual;
import selretia.analyzer.TextAnalyzer;
import selretia.provider.DefaultProvider;
import selretia.provider.Provider;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Widgets are package-private fields initialised at construction, so they exist before init runs;
 * cipher and key stay null until setup succeeds.
 */
public class KryptoAppletCaesar extends Applet
{
	/* the cipher and it's key */
	Cipher cipher;
	/**
	 * Both are obtained once in setup and then re-initialised in place by keyChanged rather than
	 * replaced.
	 */
	HistoricalKey key;
	
	/**
	 * Fetched when the applet is constructed and shared by all four copy and paste listeners.
	 */
	Clipboard systemClipBoard = Toolkit.getDefaultToolkit().getSystemClipboard();
	
	/** Determines if this Applet is running standalone (as an application) */
	boolean isStandalone = false; /** Returns value of requested parameter.
	@param key Parameter name
	@param def Default value used if parameter not found
	@returns value Value of parameter 'key', or value 'def' if parameter not found */
	public String getParameter(String key, String def)
	{
		// A standalone run reads JVM system properties instead of applet parameters; in either
		// mode a missing value yields def.
		return isStandalone ? System.getProperty(key, def) : (getParameter(key) != null ? getParameter(key) : def);
	}
	
	/**
	* Initializes the Applet
	* Calls setup() method to do cipher-specific startup
	*/
	public void init() {
		try {
			// Errors while building the interface are only printed, and setup still runs
			// afterwards, so a partly built layout still gets a cipher and key.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		setup();
	}
	
	/**
	 * Called from init, after construction, so every widget field below already holds its instance
	 * even though the fields are declared after this method. The struts made here are fixed-width
	 * gaps that space each label from the buttons in its bar.
	 */
	private void jbInit() throws Exception {
		plainStrut = Box.createHorizontalStrut(60);
		cipherStrut = Box.createHorizontalStrut(40);
		analyseStrut = Box.createHorizontalStrut(280);
		keyButtonsStrut = Box.createHorizontalStrut(8);
		keyButtonsEndStrut = Box.createHorizontalStrut(8);
		setName("CAESARKryptoApplet");
		
		// The vertical flow layout stacks the top-level panels in the order they are added further
		// down: plaintext, key and alphabet, ciphertext, analysis.
		setLayout(appletLayout);
		
		// configure the first textarea
		jTextAreaPlain.setToolTipText("Hier zu verschlüsselnden Text eingeben... \n(Hinweis: ü, ä und ö werden automatisch in ue, ae und oe umgewandelt)");
		// This prompt is ordinary text, so pressing encode without editing encrypts the prompt
		// itself.
		jTextAreaPlain.setText("Hier zu verschluesselnden Text eingeben und dann auf den Knopf [Verschluesseln] druecken");
		jTextAreaPlain.setLineWrap(true);
		jTextAreaPlain.setWrapStyleWord(true);
		
		// configure the second textarea
		jTextAreaCipher.setToolTipText("Hier erscheint dann der verschlüsselte Text");
		jTextAreaCipher.setText("Hier erscheint dann der verschluesselte Text");
		jTextAreaCipher.setLineWrap(true);
		jTextAreaCipher.setWrapStyleWord(true);
		
		// configure the cleartext-buttonpanel
		pastePlain.setMnemonic('F');
		pastePlain.setToolTipText("Text aus der Zwischenablage einfügen");
		// Pasting replaces the whole content of the text area rather than inserting at the caret.
		pastePlain.addActionListener(new PasteTextFromClipboardPlain());
		jLabelPlain.setFont(new java.awt.Font("Dialog", Font.ITALIC, 18));
		jLabelPlain.setText("Klartext");
		buttonsPlain.setBackground(Color.gray);
		// The anonymous listener forwards to delPlain_actionPerformed; the other buttons built
		// here follow this pattern, except copy and paste, which use the inner listener classes.
		delPlain.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				delPlain_actionPerformed(e);
			}
		});
		delPlain.setMnemonic('L');
		delPlain.setToolTipText("Textfeld löschen");
		
		copyPlain.setMnemonic('K');
		copyPlain.setToolTipText("Text in die Zwischenablage kopieren");
		copyPlain.addActionListener(new CopyTextToClipboardPlain());
		// configure textarea for plain text
		jScrollPanePlain.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// Horizontal scrolling is off because the areas wrap at word boundaries; with the vertical
		// bar always shown, the viewport width stays the same as text grows.
		jScrollPanePlain.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		jScrollPanePlain.setPreferredSize(new Dimension(550, 150));
		
		// configure the plainpanel
		plainPanel.setLayout(plainLayout);
		plainPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		
		// configure textarea for ciphered text
		jScrollPaneCipher.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPaneCipher.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		jScrollPaneCipher.setPreferredSize(new Dimension(550, 150));
		
		// configure cipherpanel
		cipherPanel.setLayout(cipherLayout);
		cipherPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		
		// configure ciphertext-buttonpanel
		buttonsCipher.setBackground(Color.gray);
		copyCipher.setMnemonic('O');
		copyCipher.setToolTipText("Text in die Zwischenablage kopieren");
		copyCipher.addActionListener(new CopyTextToClipboardCipher());
		pasteCipher.setMnemonic('G');
		pasteCipher.setToolTipText("Text aus der Zwischenablage einfügen");
		pasteCipher.addActionListener(new PasteTextFromClipboardCipher());
		jLabelCipher.setFont(new java.awt.Font("Dialog", Font.ITALIC, 18));
		jLabelCipher.setText("Geheimtext");
		delCipher.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				delCipher_actionPerformed(e);
			}
		});
		delCipher.setMnemonic('S');
		delCipher.setToolTipText("Textfeld löschen");
		
		// configure centerpanel, containing caesar-key and alphabet
		centerPanel.setBackground(Color.white);
		centerPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		centerPanel.setLayout(centerBorderLayout);
		
		// configure jpanelalg, containing algorithms for cipher-algorithm analyzer
		jPanelAlg.setBackground(Color.gray);
		jPanelAlg.setBorder(BorderFactory.createLineBorder(Color.black));
		jLabelAnalyse.setText("Analyse");
		jLabelAnalyse.setFont(new java.awt.Font("Dialog", Font.ITALIC, 18));
		// The tooltip's 26 keys match the items 0 to 25 that fillComboBox adds.
		jButtonManual.setToolTipText("Probiere alle 26 möglichen Schlüssel");
		jButtonManual.setMnemonic('B');
		jButtonManual.setText("Brute-Force");
		jButtonManual.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButtonManual_actionPerformed(e);
			}
		});
		jButtonHisto.setText("Histogramm");
		jButtonHisto.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButtonHisto_actionPerformed(e);
			}
		});
		jButtonAnalyze.setText("Analysiere...");
		jButtonAnalyze.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButtonAnalyze_actionPerformed(e);
			}
		});
		
		// configure combobox for key input
		jComboBoxParameter.setToolTipText("Hier Parameter für Verschlüsselung wählen (Zahl zwischen 0 und 25)");
		
		// configure jbutton for encryption
		jButtonEncode.setToolTipText("Hier klicken um obigen Text zu verschlüsseln");
		jButtonEncode.setMnemonic('V');
		jButtonEncode.setText("Verschlüsseln");
		jButtonEncode.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButtonEncode_actionPerformed(e);
			}
		});
		
		// configure jbutton for decryption
		jButtonDecode.setToolTipText("Hier klicken um unten stehenden Text zu entschlüsseln");
		jButtonDecode.setMnemonic('E');
		jButtonDecode.setText("Entschlüsseln");
		jButtonDecode.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButtonDecode_actionPerformed(e);
			}
		});
		
		// configure jlabel stating "secret key"
		jLabelParameter.setToolTipText("Hier Schlüssel für Verschlüsselung wählen (Zahl zwischen 0 und 25)");
		jLabelParameter.setText("Schlüssel:");
		
		// configure jpanel containing buttons and combobox for key input
		jPanelKeyButtons.setBackground(Color.white);
		
		// configure textarea for caesar-alphabet for encryption
		jTextAreaAlphabet.setToolTipText("Dies ist das aktuelle Alphabet fuer die Verschlüsselung");
		jTextAreaAlphabet.setSize(new Dimension(475, 82));
		// A monospaced font gives every character in the alphabet display the same width.
		jTextAreaAlphabet.setFont(new java.awt.Font("Courier", Font.PLAIN, 14));
		jTextAreaAlphabet.setBorder(BorderFactory.createEtchedBorder());
		
		// configure keypanel
		keyPanel.setLayout(alphabetLayout);
		
		// configure arrows pointing at caesar-alphabet
		topArrow.setFont(new java.awt.Font("Dialog", Font.BOLD, 32));
		// The arrows sit in the west panel's north and south slots beside the alphabet display;
		// the doubled backslash is a Java escape for one backslash.
		topArrow.setText("  /\\");
		bottomArrow.setFont(new java.awt.Font("Dialog", Font.BOLD, 32));
		bottomArrow.setText("  \\/");
		
		// configure panel containing the arrows
		westPanel.setLayout(westBorderLayout);
		westPanel.setBackground(Color.white);
		
		// change color of alphabetpanel
		jPanelAlphabet.setBackground(Color.white);
		
		// change color of keypanel
		keyPanel.setBackground(Color.white);
		
		// add keypanel to center panel
		centerPanel.add(keyPanel, BorderLayout.CENTER);
		
		// add textarea with alphabet to alphabetpanel
		jPanelAlphabet.add(jTextAreaAlphabet, null);
		
		// add buttonpanel and alphabetpanel to keypanel
		keyPanel.add(jPanelKeyButtons, null);
		// Inside keyPanel's vertical layout the key buttons row comes first, above the alphabet
		// display.
		keyPanel.add(jPanelAlphabet, null);
		
		// add label and combobox to buttonpanel
		jPanelKeyButtons.add(jLabelParameter, null);
		jPanelKeyButtons.add(jComboBoxParameter, null);
		
		//add buttons to panel
		jPanelKeyButtons.add(keyButtonsStrut, null);
		jPanelKeyButtons.add(jButtonEncode, null);
		jPanelKeyButtons.add(jButtonDecode, null);
		jPanelKeyButtons.add(keyButtonsEndStrut, null);
		
		// add westpanel to center panel
		centerPanel.add(westPanel, BorderLayout.WEST);
		
		// add arrows to westpanel
		westPanel.add(topArrow, BorderLayout.NORTH);
		westPanel.add(bottomArrow, BorderLayout.SOUTH);
		
		// add label and buttons to second buttonpanel
		buttonsCipher.add(jLabelCipher, null);
		buttonsCipher.add(cipherStrut, null);
		buttonsCipher.add(copyCipher);
		buttonsCipher.add(pasteCipher);
		buttonsCipher.add(delCipher);
		
		// add buttonpanel to ciphertext-panel
		cipherPanel.add(buttonsCipher, null);
		
		// add scrollPane to ciphertext-panel
		cipherPanel.add(jScrollPaneCipher, null);
		
		//add plaintext-panel to applet
		add(plainPanel, null);
		
		//add scrollPane to plaintext-panel
		plainPanel.add(jScrollPanePlain, null);
		
		//add plainbuttonpanel to plaintext-panel
		plainPanel.add(buttonsPlain, null);
		
		//add label and buttons to first buttonpanel
		buttonsPlain.add(jLabelPlain, null);
		buttonsPlain.add(plainStrut, null);
		buttonsPlain.add(copyPlain);
		buttonsPlain.add(pastePlain);
		buttonsPlain.add(delPlain);
		
		// add alphabet/key-panel to applet
		add(centerPanel, null);
		
		// add ciphertext-panel to applet
		add(cipherPanel, null);
		
		// add algorithms to applet
		add(jPanelAlg, null);
		// Created here rather than at its declaration; keyChanged calls it, so it must exist
		// before setup runs.
		caesarAlphabet = new CaesarAlphabetNoFrame();
		jPanelAlg.add(jLabelAnalyse, null);
		jPanelAlg.add(analyseStrut, null);
		jPanelAlg.add(jButtonManual, null);
		jPanelAlg.add(jButtonHisto, null);
		jPanelAlg.add(jButtonAnalyze, null);
	}
	
	/**
	 * Puts the full plaintext on the system clipboard, not just a selection.
	 */
	private class CopyTextToClipboardPlain implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			String text = jTextAreaPlain.getText();
			StringSelection textSelection = new StringSelection(text);
			// A null owner means no lostOwnership callback arrives when another program takes over
			// the clipboard.
			ClipboardOwner noCallbackNeeded = null;
			systemClipBoard.setContents(textSelection, noCallbackNeeded);
		}
	}
	
	private class PasteTextFromClipboardPlain implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			jTextAreaPlain.setText(getStringFromClipboard());
		}
		
		private String getStringFromClipboard()
		{
			// When nothing usable is on the clipboard this German message is returned instead, and
			// the caller writes it into the text area like real content.
			String text = "Kein Text in Zwischenablage";
			Transferable selection = systemClipBoard.getContents(this);
			// Only string data is read; an empty clipboard or other content leaves the default message.
			if(selection != null && selection.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				// we can get the Text from the Clipboard
				try
				{
					text = (String) selection.getTransferData(DataFlavor.stringFlavor);
				}
				catch (UnsupportedFlavorException canNotHappen)
				{
					// Reached only if the flavor stops being available between the support check
					// and the read.
					text = "Funktion 'Einfügen' nicht unterstützt";
				}
				catch (IOException couldHappen)
				{
					text = "Ein-/Ausgabeproblem während lesen von Zwischenablage";
				}
			}
			return(text);
		}
	}
	
	/**
	 * Same as the plaintext copy listener, but reads the ciphertext area.
	 */
	private class CopyTextToClipboardCipher implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			String text = jTextAreaCipher.getText();
			StringSelection textSelection = new StringSelection(text);
			ClipboardOwner noCallbackNeeded = null;
			systemClipBoard.setContents(textSelection, noCallbackNeeded);
		}
	}
	
	/**
	 * Same as the plaintext paste listener, but writes into the ciphertext area.
	 */
	private class PasteTextFromClipboardCipher implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			jTextAreaCipher.setText(getStringFromClipboard());
		}
		
		private String getStringFromClipboard()
		{
			String text = "Kein Text in Zwischenablage";
			Transferable selection = systemClipBoard.getContents(this);
			if(selection != null && selection.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				// we can get the Text from the Clipboard
				try
				{
					text = (String) selection.getTransferData(DataFlavor.stringFlavor);
				}
				catch (UnsupportedFlavorException canNotHappen)
				{
					text = "Funktion 'Einfügen' nicht unterstützt";
				}
				catch (IOException couldHappen)
				{
					text = "Ein-/Ausgabeproblem während lesen von Zwischenablage";
				}
			}
			return(text);
		}
	}
	
	// field for plain-text
	JTextArea jTextAreaPlain = new JTextArea();
	// field for cipher-text
	JTextArea jTextAreaCipher = new JTextArea();
	
	/**
	 * Produces the alphabet display text for a shift; created in jbInit and given the current
	 * index by keyChanged.
	 */
	CaesarAlphabetNoFrame caesarAlphabet;
	
	// panel for plaintext-stuff
	JPanel plainPanel = new JPanel();
	// paste-button for plaintext
	JButton pastePlain = new JButton("Text einfügen");
	// empty space between the plaintext-label and the buttons
	java.awt.Component plainStrut;
	// labels the plaintext-panel with "Cleartext"
	JLabel jLabelPlain = new JLabel();
	// buttonpanel for plaintext
	JPanel buttonsPlain = new JPanel();
	// clearbutton for plaintext
	JButton delPlain = new JButton("Text löschen");
	// copybutton for plaintext
	JButton copyPlain = new JButton("Text kopieren");
	//Field where the plaintext is editable
	JScrollPane jScrollPanePlain = new JScrollPane(jTextAreaPlain);
	// layout for plaintext-panel
	VerticalFlowLayout plainLayout = new VerticalFlowLayout();
	
	// panel for ciphertext-stuff
	JPanel cipherPanel = new JPanel();
	// Field where the cipher-text is displayed
	JScrollPane jScrollPaneCipher = new JScrollPane(jTextAreaCipher);
	// layout for ciphertext-panel
	VerticalFlowLayout cipherLayout = new VerticalFlowLayout();
	// buttonpanel for ciphertext
	JPanel buttonsCipher = new JPanel();
	// copybutton for ciphertext
	JButton copyCipher = new JButton("Text kopieren");
	// paste-button for ciphertext
	JButton pasteCipher = new JButton("Text einfügen");
	// empty space between the ciphertext-label and the buttons
	java.awt.Component cipherStrut;
	// labels the ciphertext-panel with "Ciphertext"
	JLabel jLabelCipher = new JLabel();
	// clearbutton for ciphertext
	JButton delCipher = new JButton("Text löschen");
	// panel in the middle containing caesar-key and alphabet
	JPanel centerPanel = new JPanel();
	// layout for applet
	VerticalFlowLayout appletLayout = new VerticalFlowLayout();
	// westpanel for arrows
	JPanel westPanel = new JPanel();
	// panel for cipher-algorithm analyzer buttons
	JPanel jPanelAlg = new JPanel();
	// empty space between label and button
	java.awt.Component analyseStrut;
	// labels the panel for the algorithm-buttons
	JLabel jLabelAnalyse = new JLabel();
	// button opening the manual attack on caesar
	JButton jButtonManual = new JButton();
	// button opening the letter frequencies
	JButton jButtonHisto = new JButton();
	// button opening the caesar analysis
	JButton jButtonAnalyze = new JButton();
	// this panel contains the key buttons and the alphabet
	JPanel keyPanel = new JPanel();
	// layout for center panel
	BorderLayout centerBorderLayout = new BorderLayout();
	// combobox for paramater entry
	JComboBox jComboBoxParameter = new JComboBox();
	// button to do the encoding
	JButton jButtonEncode = new JButton();
	// button to do the decoding
	JButton jButtonDecode = new JButton();
	// empty space around the encoding/decoding buttons
	java.awt.Component keyButtonsStrut;
	java.awt.Component keyButtonsEndStrut;
	// labels the combobox for paramater entry
	JLabel jLabelParameter = new JLabel();
	// panel to hold combobox and encoding/decoding buttons
	JPanel jPanelKeyButtons = new JPanel();
	// field where the caesar-alphabet is displayed
	JTextArea jTextAreaAlphabet = new JTextArea();
	// paneel containing the alphabet-display
	JPanel jPanelAlphabet = new JPanel();
	// layout for keypanel
	VerticalFlowLayout alphabetLayout = new VerticalFlowLayout();
	// arrow indicating plain-alphabet
	JLabel topArrow = new JLabel();
	// arrow indicating cipher-alphabet
	JLabel bottomArrow = new JLabel();
	// layout for the westpanel
	BorderLayout westBorderLayout = new BorderLayout();
	
	/**
	 * Runs the applet standalone in a frame.
	 */
	public static void main(String[] args) {
		KryptoAppletCaesar applet = new KryptoAppletCaesar();
		applet.isStandalone = true;
		JFrame frame = new JFrame("Caesar");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(applet);
		applet.init();
		applet.start();
		frame.pack();
		frame.setVisible(true);
	}
	
	/**
	 * Start method required for an applet (initialised by runtime environment)
	 */
	public void start() {	}
	
	/**
	 * Stop method required for an applet (initialised by runtime environment) */
	public void stop() {
	}
	
	/**
	 * Destroy method required for an applet (initialised by runtime environment) */
	public void destroy() {
	}
	
	/**
	 * Returns information about this applet.
	 * @return a String describing the applet.
	 */
	public String getAppletInfo() {
		// Placeholder text returned to the applet host.
		return "Applet Information";
	}
	
	/**
	 * Returns parameter information.
	 * */
	public String[][] getParameterInfo() {
		// Null means no parameters are documented.
		return null;
	}
	
	void jButtonEncode_actionPerformed(ActionEvent e) {
		encode();
	}
	
	void jButtonDecode_actionPerformed(ActionEvent e) {
		decode();
	}
	
	/**
	 * Gives CaesarManual the ciphertext as currently shown, without upper-casing, and runs it.
	 */
	void jButtonManual_actionPerformed(ActionEvent e) {
		CaesarManual manual = new CaesarManual();
		manual.setup(jTextAreaCipher.getText());
		manual.run();
	}
	
	/**
	 * Passes the raw ciphertext to a TextAnalyzer; no reference to it is kept after setup returns.
	 */
	void jButtonHisto_actionPerformed(ActionEvent e) {
		TextAnalyzer textAnalyzer = new TextAnalyzer();
		textAnalyzer.setup(jTextAreaCipher.getText());
	}
	
	//Call the caesar analyzer
	void jButtonAnalyze_actionPerformed(ActionEvent e) {
		// The ciphertext is upper-cased first, as decode does.
		new CaesarAnalyzer().setup(jTextAreaCipher.getText().toUpperCase());
	}
	
	public void setup() {
		// Registers the provider under the name Default, which the getInstance lookup below must
		// match.
		Provider.addProvider(new DefaultProvider("Default"));
		// Prints the registered cipher names to standard output as a startup trace.
		System.out.println(Provider.getCipherNames());
		
		// set the combobox and set the Key properly
		fillComboBox();
		
		// create the cipher and make an instance
		try {
			// The key comes from the cipher's own provider, so both are built from the same
			// provider.
			cipher = Cipher.getInstance("Caesar", "Default");
			key = HistoricalKey.getInstance("Caesar", cipher.getProvider());
			// Applies the initial shift to key, cipher and alphabet display; fillComboBox ran
			// first, so a valid index is selected, and its selection fired no listener, so this
			// call is what applies it.
			keyChanged();
		}
		catch (Exception ex) {
			System.err.println("Exception: "+ex.getMessage());
			ex.printStackTrace();
		}
	}
	
	public void fillComboBox() {
		// Items are the strings 0 to 25 in order, so the selected index equals the shift value and
		// keyChanged uses the index directly.
		for(int i = 0; i < 26; i++) {
			jComboBoxParameter.addItem(Integer.toString(i));
		}
		// Shift 2 is selected before the listener is attached, so this selection runs no
		// keyChanged while cipher and key are still null.
		jComboBoxParameter.setSelectedIndex(2);
		jComboBoxParameter.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jComboBoxParameter_actionPerformed(e);
			}
		});
	}
	
	// encoding the given plaintext using the specified key
	public void encode() {
		try {
			// Lower-casing comes before cleanString, so only lowercase umlauts need replacing; for
			// example "Bär" becomes "bär" and then "baer".
			String plaintext = jTextAreaPlain.getText().toLowerCase();
			System.out.println(plaintext);
			String cleaned = cleanString(plaintext);
			// The cleaned text is written back so the plaintext area shows exactly what was
			// encrypted.
			jTextAreaPlain.setText(cleaned);
			System.out.println(cleaned);
			// Uses the shift keyChanged applied last; if this throws, the plaintext area is
			// already rewritten while the ciphertext area keeps its old text.
			String encrypted = cipher.encrypt(cleaned);
			System.out.println(encrypted);
			jTextAreaCipher.setText(encrypted);
		}
		catch (Exception ex) {
			System.err.println("Exception: "+ex.getMessage());
			ex.printStackTrace();
		}
	}
	
	private String cleanString(String plain) {
		// replaceAll takes a regular expression, but these single letters match only themselves.
		return plain.replaceAll("ü", "ue").replaceAll("ä", "ae").replaceAll("ö", "oe");
	}

	// decoding the given ciphertext using the specified key
	public void decode() {
		try {
			// Input is upper-cased, the opposite of encode's lower-casing, before decryption.
			String ciphertext = jTextAreaCipher.getText().toUpperCase();
			System.out.println(ciphertext);
			String decrypted = cipher.decrypt(ciphertext);
			System.out.println(decrypted);
			// The decrypted text replaces whatever the plaintext area held.
			jTextAreaPlain.setText(decrypted);
		}
		catch (Exception ex) {
			System.err.println("Exception: "+ex.getMessage());
			ex.printStackTrace();
		}
	}
	
	public void keyChanged() {
		try {
			// The index doubles as the shift; for example index 3 gives the key spec "3/az/AZ".
			int index = jComboBoxParameter.getSelectedIndex();
			key.init(Integer.toString(index)+"/az/AZ");
			key.printAlphabets();
			// The key is initialised before the cipher receives it, so the cipher works with the
			// new shift.
			cipher.init(key);
			// The alphabet display is rebuilt from the same index, so it shows the shift now in
			// use.
			caesarAlphabet.setup(jComboBoxParameter.getSelectedIndex());
			jTextAreaAlphabet.setText("");
			jTextAreaAlphabet.setText(caesarAlphabet.run());
		}
		catch (Exception ex) {
			System.err.println("Exception: "+ex.getMessage());
			ex.printStackTrace();
		}
	}
	
	/**
	 * Runs on every selection change made after the listener was attached, including changes made
	 * in code.
	 */
	void jComboBoxParameter_actionPerformed(ActionEvent e) {
		keyChanged();
	}
	
	/**
	 * Clearing leaves the key, cipher and the other text area untouched.
	 */
	void delPlain_actionPerformed(ActionEvent e) {
		jTextAreaPlain.setText("");
	}
	
	/**
	 * Only the ciphertext area is emptied; a later decode then works on empty text.
	 */
	void delCipher_actionPerformed(ActionEvent e) {
		jTextAreaCipher.setText("");
	}
	
}
