/*
 * Drives the analysis windows with short texts and checks their reports, then drives SubAnalyzer's
 * letter fields on the event thread. The Caesar ciphertexts come from the Cipher and HistoricalKey
 * of the provider registered once for the class. The report tests read getReport after setup or
 * run. The SubAnalyzer tests reach private components by reflection and pass each step through
 * onEdt before asserting.
 */
package selretia.analyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import selretia.cipher.Cipher;
import selretia.cipher.HistoricalKey;
import selretia.provider.DefaultProvider;
import selretia.provider.Provider;

public class AnalyzerTest {

    @BeforeClass
    public static void registerProvider() {
        // Cipher.getInstance(..., "Default"), both here and in CaesarManual.decrypt, finds the
        // provider by this name.
        Provider.addProvider(new DefaultProvider("Default"));
    }

    @After
    public void closeWindows() {
        // Every window is disposed, shown or not, so the windows and dialogs of one test do not
        // linger into the next.
        for (Window w : Window.getWindows())
            w.dispose();
    }

    @Test
    public void caesarAnalyzerFindsTheShift() throws Exception {
        Cipher cipher = Cipher.getInstance("Caesar", "Default");
        HistoricalKey key = HistoricalKey.getInstance("Caesar", cipher.getProvider());
        key.init("7/az/AZ");
        cipher.init(key);
        // The text has 13 e's, more than any other letter, so their image L (E shifted by 7) has
        // the top count and the shift comes out as (11 - 4 + 26) % 26 = 7.
        String plain = "die engel sehen den regen ueber dem see";
        CaesarAnalyzer analyzer = new CaesarAnalyzer();
        analyzer.setup(cipher.encrypt(plain));
        assertTrue(analyzer.getReport().contains("Verschiebung: 7\n"));
        // Encryption gives upper case and decryption gives lower case, so the report ends with the
        // plain text itself.
        assertTrue(analyzer.getReport().endsWith(plain));
        // setup alone both runs the analysis and shows the window.
        assertTrue(analyzer.isVisible());
    }

    @Test
    public void caesarManualListsEveryShift() {
        CaesarManual manual = new CaesarManual();
        manual.setup("kdoor zhow");
        // Unlike CaesarAnalyzer, setup here only stores the upper-cased text, so run must be
        // called.
        manual.run();
        assertTrue(manual.getReport().contains("\n3: hallo welt\n"));
        assertTrue(manual.getReport().startsWith("0: kdoor zhow\n"));
        // Shift 25 maps each cipher letter to the letter after it (K to l, D to e), and the report
        // ends with a newline after this last line.
        assertTrue(manual.getReport().endsWith("25: lepps aipx\n"));
    }

    @Test
    public void caesarAlphabetShowsPlainOverCipherRow() {
        CaesarAlphabetNoFrame alphabet = new CaesarAlphabetNoFrame();
        alphabet.setup(3);
        assertEquals("abcdefghijklmnopqrstuvwxyz\nDEFGHIJKLMNOPQRSTUVWXYZABC", alphabet.run());
    }

    @Test
    public void textAnalyzerCountsLettersCaseFolded() {
        TextAnalyzer analyzer = new TextAnalyzer();
        // A, a and b count, case folded, for a total of 3. The comma, space, digit and '!' are
        // skipped.
        analyzer.setup("Aab, 1!");
        String report = analyzer.getReport();
        assertTrue(report.startsWith("Buchstabenhäufigkeiten (3 Buchstaben)"));
        // 2 * 100 / 3 = 66.67 rounds to 67, which "%4d %3d%% " formats as "   2  67% ", followed
        // by 67 '#'.
        assertTrue(report.contains("\nA:    2  67% " + bar(67) + "\n"));
        assertTrue(report.contains("\nB:    1  33% " + bar(33) + "\n"));
        // A letter with no count gets 0% and an empty bar, so its line ends right after the
        // trailing space.
        assertTrue(report.contains("\nC:    0   0% \n"));
    }

    private static String bar(int length) {
        // A new char array holds only '\0', so replacing that gives length '#' characters.
        return new String(new char[length]).replace('\0', '#');
    }

    // SubAnalyzer: boxes, text and Undo/Redo as the user meets them, on the event thread

    private static Object field(SubAnalyzer sub, String name) throws Exception {
        // getDeclaredField sees only fields declared in SubAnalyzer itself; setAccessible lets the
        // test read private ones.
        java.lang.reflect.Field f = SubAnalyzer.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(sub);
    }

    private static String shown(SubAnalyzer sub) throws Exception {
        return ((JTextArea) field(sub, "textArea1")).getText();
    }

    private static void onEdt(final Step step) throws Exception {
        // Checked exceptions cannot leave the Runnable, so they are held here and rethrown on the
        // test thread.
        final Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    step.run();
                }
                catch (Exception e) {
                    failure[0] = e;
                }
            }
        });
        // Events that the step posted run before this empty task, so their effects are in place
        // when onEdt returns.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
        if (failure[0] != null)
            throw failure[0];
    }

    /**
     * Works like Runnable but may throw, so lambdas can call field.
     */
    interface Step {
        void run() throws Exception;
    }

    /** Answers every message or question dialog that opens with "No". */
    private static Timer answerNo() {
        // The Swing Timer fires on the event thread every 200 ms, even while a modal dialog blocks
        // inside onEdt. Setting the option pane's value to NO_OPTION ends a JOptionPane dialog
        // with that answer. It takes the pane to be the dialog's first content component.
        Timer timer = new Timer(200, e -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing())
                    ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).setValue(JOptionPane.NO_OPTION);
        });
        timer.start();
        return timer;
    }

    @Test
    public void typedLetterSubstitutesAndUndoRedoStep() throws Exception {
        final SubAnalyzer[] sub = new SubAnalyzer[1];
        onEdt(() -> {
            sub[0] = new SubAnalyzer("QEB QEB");
            ((JTextField) field(sub[0], "fieldQ")).setText("t");
        });
        // One letter typed into fieldQ replaces every Q in the text and leaves the other letters
        // alone.
        assertEquals("tEB tEB", shown(sub[0]));
        onEdt(() -> sub[0].m_undoButton.doClick());
        assertEquals("QEB QEB", shown(sub[0]));
        // Undo restores both the text and the field.
        assertEquals("", ((JTextField) field(sub[0], "fieldQ")).getText());
        onEdt(() -> sub[0].m_redoButton.doClick());
        assertEquals("tEB tEB", shown(sub[0]));
        assertEquals("t", ((JTextField) field(sub[0], "fieldQ")).getText());
    }

    @Test
    public void letterTypedIntoEmptyWindowIsTaken() throws Exception {
        final SubAnalyzer[] sub = new SubAnalyzer[1];
        onEdt(() -> {
            sub[0] = new SubAnalyzer();
            ((JTextField) field(sub[0], "fieldQ")).setText("t");
        });
        assertEquals("", shown(sub[0]));
        // An empty text has nothing to substitute, yet the entry is still recorded, as the enabled
        // Undo button shows.
        assertTrue(sub[0].m_undoButton.isEnabled());
    }

    @Test
    public void secondCharacterAndDeclinedCollisionAreUndone() throws Exception {
        final SubAnalyzer[] sub = new SubAnalyzer[1];
        Timer timer = answerNo();
        try {
            onEdt(() -> {
                sub[0] = new SubAnalyzer("QEB QEB");
                ((JTextField) field(sub[0], "fieldQ")).setText("t");
                ((JTextField) field(sub[0], "fieldQ")).getDocument().insertString(1, "u", null);
            });
            // A second character typed after "t" is taken back, so the field keeps one letter.
            assertEquals("t", ((JTextField) field(sub[0], "fieldQ")).getText());
            onEdt(() -> ((JTextField) field(sub[0], "fieldE")).setText("t"));
            // t already stands for Q, so typing it for E raises a question. The timer answers No,
            // the field is emptied and the text stays as it was.
            assertEquals("", ((JTextField) field(sub[0], "fieldE")).getText());
            assertEquals("tEB tEB", shown(sub[0]));
        }
        finally {
            // Stopping the timer keeps it from answering dialogs in later tests.
            timer.stop();
        }
    }
}
