/*
 * An analysis of a text: setup gives it the text, run does the analysis and getReport returns
 * its result.
 */
package selretia.analyzer;

public interface Analyzer {

    void setup(String text);

    void run();

    String getReport();
}
