/*
 * An ordered set of characters; a character's position in it is its number.
 */
package selretia.cipher;

public class Alphabet {

    protected String chars;

    public Alphabet(String chars) {
        this.chars = chars;
    }

    public int getSize() {
        return chars.length();
    }

    public boolean isInAlphabet(char ch) {
        return chars.indexOf(ch) != -1;
    }

    public char intToChar(int index) {
        return chars.charAt(index);
    }

    public int charToInt(char ch) {
        return chars.indexOf(ch);
    }
}
