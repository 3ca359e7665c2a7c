/*
 * Brute force on a Caesar ciphertext: a window listing the text decrypted with each of the 26
 * shifts, one line per shift, so the readable line gives the key.
 */
package selretia.analyzer;

import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import selretia.cipher.Cipher;
import selretia.cipher.HistoricalKey;

public class CaesarManual extends AnalyzerFrame implements Analyzer {

    private String text;
    private String report;
    private JTextArea textArea;

    /**
     * Decrypts an upper-case ciphertext with the given shift through the Caesar cipher of the
     * registered provider "Default".
     */
    static String decrypt(String ciphertext, int shift) throws Exception {
        Cipher cipher = Cipher.getInstance("Caesar", "Default");
        HistoricalKey key = HistoricalKey.getInstance("Caesar", cipher.getProvider());
        key.init(Integer.toString(shift) + "/az/AZ");
        cipher.init(key);
        return cipher.decrypt(ciphertext);
    }

    /**
     * Keeps the ciphertext, upper-cased as the applet's decode does.
     */
    public void setup(String text) {
        this.text = text.toUpperCase();
    }

    public void run() {
        StringBuilder sb = new StringBuilder();
        try {
            for (int shift = 0; shift < 26; shift++)
                sb.append(shift).append(": ").append(decrypt(text, shift)).append('\n');
        }
        catch (Exception ex) {
            System.err.println("Exception: "+ex.getMessage());
            ex.printStackTrace();
        }
        report = sb.toString();
        textArea.setText(report);
        textArea.setCaretPosition(0);
        setVisible(true);
    }

    public String getReport() {
        return report;
    }

    protected void buildGUI() {
        setTitle("Brute-Force");
        textArea = new JTextArea(28, 60);
        textArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
        textArea.setEditable(false);
        add(new JScrollPane(textArea));
        pack();
        setLocation(410, 10);
    }
}
