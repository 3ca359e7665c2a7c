/*
 * Frequency attack on a Caesar ciphertext: counts the letters A-Z, takes the most frequent one as
 * the image of 'e' (the most frequent letter in German), derives the shift from it and shows the
 * text decrypted with that shift.
 */
package selretia.analyzer;

import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class CaesarAnalyzer extends AnalyzerFrame implements Analyzer {

    private String text;
    private String report;
    private JTextArea textArea;

    /**
     * Keeps the upper-case ciphertext and shows the analysis at once.
     */
    public void setup(String text) {
        this.text = text;
        run();
    }

    public void run() {
        int[] counts = TextAnalyzer.countLetters(text);
        int max = 0;
        StringBuilder sb = new StringBuilder("Buchstabenhäufigkeiten:\n");
        for (int i = 0; i < 26; i++) {
            sb.append((char) ('A' + i)).append(": ").append(counts[i]).append('\n');
            if (counts[i] > counts[max])
                max = i;
        }
        int shift = (max - ('E' - 'A') + 26) % 26;
        sb.append("\nHäufigster Buchstabe ").append((char) ('A' + max)).append(" -> e\n");
        sb.append("Verschiebung: ").append(shift).append("\n\n");
        try {
            sb.append(CaesarManual.decrypt(text, shift));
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
        setTitle("Caesar-Analyse");
        textArea = new JTextArea(30, 60);
        textArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
        textArea.setEditable(false);
        textArea.setLineWrap(true);
        add(new JScrollPane(textArea));
        pack();
        setLocation(410, 10);
    }
}
