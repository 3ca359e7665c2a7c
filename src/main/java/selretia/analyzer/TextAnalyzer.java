/*
 * Window with the letter frequencies of a text: for each letter A-Z, case folded, its count, its
 * share of all letters in percent and a bar of one '#' per percent as a plain text histogram.
 */
package selretia.analyzer;

import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class TextAnalyzer extends AnalyzerFrame implements Analyzer {

    private String text;
    private String report;
    private JTextArea textArea;

    /**
     * Counts each letter A-Z in text, case folded; slot 0 belongs to 'A'. Other characters are
     * not counted.
     */
    static int[] countLetters(String text) {
        int[] counts = new int[26];
        for (char c : text.toUpperCase().toCharArray())
            if (c >= 'A' && c <= 'Z')
                counts[c - 'A']++;
        return counts;
    }

    /**
     * Keeps the text and shows its frequencies at once.
     */
    public void setup(String text) {
        this.text = text;
        run();
    }

    public void run() {
        int[] counts = countLetters(text);
        int total = 0;
        for (int count : counts)
            total += count;
        StringBuilder sb = new StringBuilder("Buchstabenhäufigkeiten (" + total + " Buchstaben)\n\n");
        for (int i = 0; i < 26; i++) {
            int percent = total == 0 ? 0 : Math.round(counts[i] * 100f / total);
            sb.append((char) ('A' + i)).append(": ").append(String.format("%4d %3d%% ", counts[i], percent));
            for (int j = 0; j < percent; j++)
                sb.append('#');
            sb.append('\n');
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
        setTitle("Histogramm");
        textArea = new JTextArea(30, 60);
        textArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
        textArea.setEditable(false);
        add(new JScrollPane(textArea));
        pack();
        setLocation(410, 10);
    }
}
