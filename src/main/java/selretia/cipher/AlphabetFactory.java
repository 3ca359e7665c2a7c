/*
 * Makes the Alphabet named by one field of a key spec: two characters name the range between
 * them, so "az" is a..z and "AZ" is A..Z.
 */
package selretia.cipher;

public class AlphabetFactory {

    public static Alphabet getInstance(String spec) throws Exception {
        if (spec.length() != 2 || spec.charAt(0) > spec.charAt(1))
            throw new Exception("Invalid alphabet specification: "+spec);
        StringBuffer chars = new StringBuffer();
        for (char ch = spec.charAt(0); ch <= spec.charAt(1); ch++)
            chars.append(ch);
        return new Alphabet(chars.toString());
    }
}
