/*
 * Builds each applet on the event thread the way its main method does, clicks its buttons and
 * checks the text areas and the reports of the analyzer windows they open. Each step runs through
 * invokeAndWait, so the assertions after it see the finished event handling. Windows are disposed
 * after every test, so reportOf sees only the current test's windows.
 */
package selretia.cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import selretia.analyzer.Analyzer;
import selretia.analyzer.CaesarAnalyzer;
import selretia.analyzer.CaesarManual;
import selretia.analyzer.TextAnalyzer;

/**
 * Drives both applets after init(), as their main methods start them.
 */
public class AppletTest {

    @After
    public void closeWindows() {
        for (Window w : Window.getWindows())
            w.dispose();
    }

    private static KryptoAppletCaesar caesarApplet() throws Exception {
        final KryptoAppletCaesar[] applet = new KryptoAppletCaesar[1];
        // The applet's components are created and initialised on the event thread.
        SwingUtilities.invokeAndWait(() -> {
            applet[0] = new KryptoAppletCaesar();
            applet[0].isStandalone = true;
            applet[0].init();
        });
        return applet[0];
    }

    /** The report of the one showing analyzer window of the given type. */
    private static String reportOf(Class<?> type) {
        String report = null;
        for (Window w : Window.getWindows())
            if (type.isInstance(w) && w.isShowing()) {
                // A second showing window of the type fails the test, so the report cannot come
                // from a stale window. If none is showing, the result is null.
                assertEquals(null, report);
                report = ((Analyzer) w).getReport();
            }
        return report;
    }

    @Test
    public void caesarEncodesCleanedTextWithChosenShiftAndDecodesBack() throws Exception {
        KryptoAppletCaesar applet = caesarApplet();
        SwingUtilities.invokeAndWait(() -> {
            // Index 5 gives shift 5, as the cipher text bears out: b + 5 = G and a + 5 = F.
            applet.jComboBoxParameter.setSelectedIndex(5);
            applet.jTextAreaPlain.setText("Bär über Öl");
            applet.jButtonEncode.doClick();
        });
        // Encoding rewrites the plain area itself: letters go to lower case, and ä, ü and Ö become
        // ae, ue and oe.
        assertEquals("baer ueber oel", applet.jTextAreaPlain.getText());
        assertEquals("GFJW ZJGJW TJQ", applet.jTextAreaCipher.getText());
        SwingUtilities.invokeAndWait(() -> {
            applet.jTextAreaPlain.setText("");
            // Lower-case ciphertext still decodes back to the cleaned plain text.
            applet.jTextAreaCipher.setText("gfjw zjgjw tjq");
            applet.jButtonDecode.doClick();
        });
        assertEquals("baer ueber oel", applet.jTextAreaPlain.getText());
    }

    @Test
    public void caesarAlphabetFollowsTheShift() throws Exception {
        KryptoAppletCaesar applet = caesarApplet();
        // Before any choice the shift is 2, so the cipher row starts at C. Index 25 moves the
        // start to Z.
        assertEquals("abcdefghijklmnopqrstuvwxyz\nCDEFGHIJKLMNOPQRSTUVWXYZAB", applet.jTextAreaAlphabet.getText());
        SwingUtilities.invokeAndWait(() -> applet.jComboBoxParameter.setSelectedIndex(25));
        assertEquals("abcdefghijklmnopqrstuvwxyz\nZABCDEFGHIJKLMNOPQRSTUVWXY", applet.jTextAreaAlphabet.getText());
    }

    @Test
    public void caesarCopiesPastesAndClears() throws Exception {
        KryptoAppletCaesar applet = caesarApplet();
        SwingUtilities.invokeAndWait(() -> {
            applet.jTextAreaPlain.setText("hallo welt");
            // Copy and paste carry the plain text over to the cipher area, and delPlain empties
            // only the plain area.
            applet.copyPlain.doClick();
            applet.pasteCipher.doClick();
            applet.delPlain.doClick();
        });
        assertEquals("hallo welt", applet.jTextAreaCipher.getText());
        assertEquals("", applet.jTextAreaPlain.getText());
        SwingUtilities.invokeAndWait(() -> {
            // The same steps in the other direction move the cipher text to the plain area and
            // empty the cipher area.
            applet.jTextAreaCipher.setText("KDOOR");
            applet.copyCipher.doClick();
            applet.pastePlain.doClick();
            applet.delCipher.doClick();
        });
        assertEquals("KDOOR", applet.jTextAreaPlain.getText());
        assertEquals("", applet.jTextAreaCipher.getText());
    }

    @Test
    public void caesarAnalyserButtonsOpenTheirWindows() throws Exception {
        KryptoAppletCaesar applet = caesarApplet();
        SwingUtilities.invokeAndWait(() -> {
            // Each button opens its own window on the same cipher text.
            applet.jTextAreaCipher.setText("kdoor zhow");
            applet.jButtonManual.doClick();
            applet.jButtonHisto.doClick();
            applet.jButtonAnalyze.doClick();
        });
        assertTrue(reportOf(CaesarManual.class).contains("\n3: hallo welt\n"));
        // O occurs 3 times among the 9 letters of "kdoor zhow", and 3 * 100 / 9 = 33.3 rounds to
        // 33.
        assertTrue(reportOf(TextAnalyzer.class).contains("\nO:    3  33% "));
        // O is taken as the image of e, a shift of 10
        assertTrue(reportOf(CaesarAnalyzer.class).contains("Verschiebung: 10\n"));
    }

    @Test
    public void kryptoAppletEncodesDecodesAndAnalyses() throws Exception {
        final KryptoApplet[] applet = new KryptoApplet[1];
        SwingUtilities.invokeAndWait(() -> {
            applet[0] = new KryptoApplet();
            applet[0].isStandalone = true;
            applet[0].init();
            // KryptoApplet is set up like the Caesar applet. Index 3 gives shift 3, so "Hallo
            // Welt" becomes "KDOOR ZHOW".
            applet[0].jComboBoxParameter.setSelectedIndex(3);
            applet[0].jTextAreaPlain.setText("Hallo Welt");
            applet[0].jButtonEncode.doClick();
        });
        assertEquals("KDOOR ZHOW", applet[0].jTextAreaCipher.getText());
        SwingUtilities.invokeAndWait(() -> {
            applet[0].jTextAreaCipher.setText("khhu hehqh");
            applet[0].jButtonDecode.doClick();
            applet[0].jButtonAnalyze.doClick();
        });
        assertEquals("heer ebene", applet[0].jTextAreaPlain.getText());
        // H is the most frequent letter of "khhu hehqh", with 5 of 9. Its index 7 minus 4 for E
        // gives shift 3, and the report ends with the text decrypted by that shift.
        assertTrue(reportOf(CaesarAnalyzer.class).endsWith("Verschiebung: 3\n\nheer ebene"));
    }
}
