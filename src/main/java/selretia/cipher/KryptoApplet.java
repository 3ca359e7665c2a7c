/*
 * Runs a small window in which text is encrypted and decrypted with a Caesar cipher whose
 * parameter is picked from a list of 0 to 25. init builds the Swing layout in jbInit, and setup
 * then registers a DefaultProvider named "Default", fills the list and obtains the Cipher and
 * HistoricalKey that the handlers share through cipher1 and key1. Each change in the list rebuilds
 * the key from a spec made from the selected index and passes it to the cipher again. The encode
 * button fills the cipher-text area from the plain-text area, decode does the reverse, and the
 * analyze button hands the cipher text to a CaesarAnalyzer.
 */
package selretia.cipher;

import com.borland.jbcl.layout.VerticalFlowLayout;

import selretia.analyzer.CaesarAnalyzer;
import selretia.provider.DefaultProvider;
import selretia.provider.Provider;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class KryptoApplet
        extends Applet {
    boolean isStandalone = false;
    JPanel jPanelText = new JPanel();
        JPanel jPanelAlg = new JPanel();
    JTextArea jTextAreaPlain = new JTextArea();
    JTextArea jTextAreaCipher = new JTextArea();
    JButton jButtonEncode = new JButton();
    JButton jButtonDecode = new JButton();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JPanel jPanelKeyButtons = new JPanel();
    JButton jButtonAnalyze = new JButton();
    /**
     * Both stay null until setup succeeds; encode, decode and keyChanged use them without a null
     * check, so any resulting exception ends in their catch blocks.
     */
    Cipher cipher1;
    HistoricalKey key1;
    JLabel jLabelParameter = new JLabel();
    JComboBox jComboBoxParameter = new JComboBox();
        JScrollPane jScrollPanePlain = new JScrollPane( jTextAreaPlain );
        JScrollPane jScrollPaneCipher = new JScrollPane( jTextAreaCipher );


    //Get a parameter value
    public String getParameter(String key, String def) {
        // When standalone, values come from system properties instead of applet parameters; in
        // both cases def is returned when no value is found.
        return isStandalone ? System.getProperty(key, def) :
                (getParameter(key) != null ? getParameter(key) : def);
    }

    //Construct the applet
    public KryptoApplet() {
    }

    //Initialize the applet
    public void init() {
        try {
            // A layout failure is only printed, and setup still runs, so the cipher is prepared
            // even if the components are incomplete.
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        setup();
    }

    //Component initialization
    private void jbInit() throws Exception {
        this.setName("CAESARKryptoApplet");
        jTextAreaPlain.setToolTipText("Hier zu verschlüsselnden Text eingeben... \n(Achtung, bitte ue, ae und oe anstatt ü, ä und ö verwenden)");
        jTextAreaPlain.setText("Hier zu verschluesselnden Text eingeben und dann auf den Knopf [Verschluesseln] druecken");
        jTextAreaPlain.setLineWrap(true);
        jTextAreaPlain.setWrapStyleWord(true);
        jTextAreaCipher.setToolTipText("Hier erscheint dann der verschlüsselte Text");
        jTextAreaCipher.setText("Hier erscheint dann der verschluesselte Text");
        jTextAreaCipher.setLineWrap(true);
        jTextAreaCipher.setWrapStyleWord(true);
        jButtonEncode.setToolTipText("Hier klicken um obigen Text zu verschlüsseln");
        jButtonEncode.setText("Verschlüsseln");
        jButtonEncode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonEncode_actionPerformed(e);
            }
        });
        jButtonDecode.setToolTipText("Hier klicken um unten stehenden Text zu entschlüsseln");
        jButtonDecode.setText("Entschlüsseln");
        jButtonDecode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonDecode_actionPerformed(e);
            }
        });
        jPanelText.setLayout(verticalFlowLayout1);
        jButtonAnalyze.setText("Analysiere...");
        jButtonAnalyze.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonAnalyze_actionPerformed(e);
            }
        });
        jLabelParameter.setToolTipText("Hier Parameter für Verschlüsselung wählen (Zahl zwischen 0 und 25)");
        jLabelParameter.setText("Parameter:");
        jComboBoxParameter.setToolTipText("Hier Parameter für Verschlüsselung wählen (Zahl zwischen 0 und 25)");
                // Horizontal scrolling is off and line wrapping is on, so long lines wrap within
                // the 550-pixel width instead of widening the area.
                jScrollPanePlain.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
                jScrollPanePlain.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_ALWAYS );
                jScrollPaneCipher.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
                jScrollPaneCipher.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_ALWAYS );
                jScrollPanePlain.setPreferredSize(new Dimension( 550, 150 ));
                jScrollPaneCipher.setPreferredSize(new Dimension( 550, 150 ));
                this.add(jPanelText, null);
                this.add(jPanelAlg, null);
        jPanelAlg.add(jButtonAnalyze, null);
        jPanelText.add(jScrollPanePlain, null);
        jPanelText.add(jPanelKeyButtons, null);
        jPanelText.add(jScrollPaneCipher, null);
        jPanelKeyButtons.add(jLabelParameter, null);
        jPanelKeyButtons.add(jComboBoxParameter, null);
        jPanelKeyButtons.add(jButtonEncode, null);
        jPanelKeyButtons.add(jButtonDecode, null);
    }

    //Run the applet standalone in a frame
    public static void main(String[] args) {
        KryptoApplet applet = new KryptoApplet();
        applet.isStandalone = true;
        JFrame frame = new JFrame("Krypto");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(applet);
        applet.init();
        applet.start();
        frame.pack();
        frame.setVisible(true);
    }

    //Start the applet
    public void start() {
    }

    //Stop the applet
    public void stop() {
    }

    //Destroy the applet
    public void destroy() {
    }

    //Get Applet information
    public String getAppletInfo() {
        return "Applet Information";
    }

    //Get parameter info
    public String[][] getParameterInfo() {
        return null;
    }

    void jButtonEncode_actionPerformed(ActionEvent e) {
        encode();
    }

    void jButtonDecode_actionPerformed(ActionEvent e) {
        decode();
    }

    void jButtonAnalyze_actionPerformed(ActionEvent e) {
        // A new CaesarAnalyzer is created on every click and given the uppercased cipher text; no
        // field keeps it.
        new CaesarAnalyzer().setup(jTextAreaCipher.getText().toUpperCase());
    }

    public void setup() {

        // Registers a provider under "Default", the same name the cipher and key are requested
        // with below; the cipher names are printed to the console.
        Provider.addProvider( new DefaultProvider("Default") );
        System.out.println(Provider.getCipherNames());
        // The list must be filled before keyChanged runs, or getSelectedIndex returns -1 and the
        // spec becomes "-1/az/AZ".
        fillComboBox();

        try {

            cipher1 = Cipher.getInstance("Caesar", "Default");
            // If getInstance returned null, this line throws and keyChanged is never reached, so
            // both fields stay unusable.
            key1 = HistoricalKey.getInstance("Caesar", cipher1.getProvider());
            keyChanged();

        } catch( Exception ex ) {

            System.err.println("Exception: "+ex.getMessage());
            ex.printStackTrace();
        }
    }

    public void fillComboBox() {

        // Items are "0" to "25" in order, so the selected index equals the number shown.
        for(int i = 0; i < 26; i++)
            jComboBoxParameter.addItem(Integer.toString(i));
        // The listener is attached only after this default selection of 2, so choosing it does not
        // call keyChanged before cipher1 and key1 exist; setup applies it itself afterwards.
        jComboBoxParameter.setSelectedIndex(2);
        jComboBoxParameter.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                jComboBoxParameter_actionPerformed(e);
            }
        });
    }

    public void encode() {

        try {

            // Plain text is always lowercased before encryption, and cipher text is uppercased
            // before decryption, so the cipher sees one case for each direction.
            String plaintext = jTextAreaPlain.getText().toLowerCase();
            System.out.println(plaintext);
            String encrypted = cipher1.encrypt(plaintext);
            System.out.println(encrypted);
            jTextAreaCipher.setText(encrypted);

        } catch( Exception ex ) {

            System.err.println("Exception: "+ex.getMessage());
            ex.printStackTrace();
        }
    }

    public void decode() {

        try {

            String ciphertext = jTextAreaCipher.getText().toUpperCase();
            System.out.println(ciphertext);
            String decrypted = cipher1.decrypt(ciphertext);
            System.out.println(decrypted);
            jTextAreaPlain.setText(decrypted);

        } catch( Exception ex ) {

            System.err.println("Exception: "+ex.getMessage());
            ex.printStackTrace();
        }
    }

    public void keyChanged() {

        try {

            int index = jComboBoxParameter.getSelectedIndex();
            // The spec is the selected number followed by two alphabet fields, so index 3 gives
            // "3/az/AZ"; the key is rebuilt in place and then handed to the cipher again, so later
            // encode and decode calls use the new value.
            key1.init(Integer.toString(index)+"/az/AZ");
            // Prints both generated alphabets to the console on every change.
            key1.printAlphabets();
            cipher1.init(key1);

        } catch( Exception ex ) {

            System.err.println("Exception: "+ex.getMessage());
            ex.printStackTrace();
        }
    }


    void jComboBoxParameter_actionPerformed(ActionEvent e) {
        // Runs on every action event from the list, including when the same value is chosen again.
        keyChanged();
    }
}
