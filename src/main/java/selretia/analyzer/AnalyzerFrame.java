/*
 * Window of an analyzer. The constructor builds the window through buildGUI, so a subclass's
 * components exist before any of its methods run; the window is shown by the subclass.
 */
package selretia.analyzer;

import javax.swing.JFrame;

public abstract class AnalyzerFrame extends JFrame {

    public AnalyzerFrame() {
        buildGUI();
    }

    /**
     * Runs before the subclass's field initialisers, so it must not rely on them.
     */
    protected abstract void buildGUI();
}
