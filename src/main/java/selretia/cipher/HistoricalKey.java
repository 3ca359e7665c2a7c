/*
 * Holds the parsed parts of a key descriptor and builds a pair of substitution tables from them
 * for concrete key subclasses. initKey splits a spec of the form keyword/alphabet, with an
 * optional third cipher-alphabet field, resolves the alphabets through AlphabetFactory and then
 * runs initAlphabets. That step puts the keyword's letters first and the rest of the cipher
 * alphabet after them, storing the result in ciphAlphabet and its inverse in plainAlphabet. The
 * static getInstance finds the concrete key class through a Provider and creates it by reflection,
 * returning null on failure.
 */
package selretia.cipher;

import selretia.provider.Provider;

import java.util.StringTokenizer;

/**
 * Superclass for representing a cipher key.
 */
public abstract class HistoricalKey {

    protected String keyspec;
    protected String keyword;
    protected Alphabet alphabet;
    protected Alphabet cipherAlphabet;
    protected char[] plainAlphabet;
    protected char[] ciphAlphabet;
    /**
     * Defaults to 1 and nothing here changes it; keyDescriptorPrompt below stays null unless a
     * subclass assigns it.
     */
    protected int blocksize = 1;
    protected String keyDescriptorPrompt;

    /**
     * Returns a key object implementing the specified algorithm.
     *
     * @param algorithm requested algorithm
     * @param provider  name of the provider implementing said algorithm
     * @return an instance of the appropriate concrete subclass of the
     *         HistoricalKey class cast as a HistoricalKey
     */
    public static final HistoricalKey getInstance(String algorithm, String provider) {

        // The provider argument is not used to build this Provider; it is only passed to
        // getCipherKeyName.
        Provider p = new Provider();

        HistoricalKey key = null;

        try {

            String className = p.getCipherKeyName(algorithm, provider);
            // Needs a public no-argument constructor; any failure, including a class that is not a
            // HistoricalKey, is caught and leaves key null.
            key = (HistoricalKey)Class.forName(className).newInstance();

        } catch( Exception e ) {

            System.err.println("Exception getting key instance: "+e.getMessage());
            e.printStackTrace();
        }

        return key;
    }

    /**
     * Initialize the generic key fields. This should be called from the
     * subclass's init() method.
     *
     * @param keyspec           A keydescriptor as passed into the
     *                          cipher.
     * @param removeDuplicates  true, iff duplicate characters should be
     *                          removed from the keyword.
     * @throws Exception when keyspec has wrong format
     */
    public void initKey(String keyspec, boolean removeDuplicates) throws Exception {

        // keyspec is stored before it is checked, so a rejected spec still replaces the previous
        // one.
        this.keyspec = keyspec;
        if( keyspec.indexOf("/") == -1 ) {
            throw new Exception("Invalid key specification: "+keyspec);
        }

        // A leading slash means an empty keyword; it is rejected here, because otherwise the
        // tokenizer would skip the empty field and take the alphabet field as the keyword.
        if( keyspec.indexOf("/") == 0 ) {
            throw new Exception("Keyword missing in key specification: "+keyspec);
        }

        // StringTokenizer treats consecutive slashes as one delimiter, so empty fields are
        // skipped; a spec with nothing after the first slash, such as "abc/", makes the second
        // nextToken throw NoSuchElementException.
        StringTokenizer st = new StringTokenizer(keyspec, "/");
        if( removeDuplicates )
            keyword = removeDuplicateChars(st.nextToken());
        else
            keyword = st.nextToken();
        alphabet = AlphabetFactory.getInstance(st.nextToken());
        if( st.hasMoreTokens() )
            cipherAlphabet = AlphabetFactory.getInstance(st.nextToken());
        else
            cipherAlphabet = alphabet;
        initAlphabets();
    }


    /**
     * Initialize the key.
     *
     * @param keyspec key descriptor
     * @throws Exception when keyspec has wrong format
     */
    public abstract void init(String keyspec) throws Exception;
    
    // Accessor methods:

    /**
     * Returns the algorithm for which this key was created.
     *
     * @return the name of the algorithm this key is intended for
     */
    public abstract String getAlgorithm();

    /**
     * Return the underlying keyword
     *
     * @return keyword
     */
    public String getKeyword() {

        return keyword;
    }

    /**
     * Return the used plain alphabet
     *
     * @return plain alphabet
     */
    public Alphabet getAlphabet() {

        return alphabet;
    }

    /**
     * Return the used cipher alphabet
     *
     * @return cipher alphabet
     */
    public Alphabet getCTAlphabet() {

        return cipherAlphabet;
    }

    /**
     * Returns the preferred blocksize for this key type.
     *
     * @return preferred blocksize
     */
    public int getBlocksize() {

        return blocksize;
    }

    /**
     * Returns key descriptor prompt
     *
     * @return key descriptor prompt
     */
    public String getKeyDescriptorPrompt() {

        return keyDescriptorPrompt;
    }

    /**
     * Remove duplicated characters from a string.
     *
     * @param key The string to remove duplicates from.
     * @return the key with duplicates removed.
     */
    public static String removeDuplicateChars(String key) {

        // Keeps the first occurrence of each character in its original order, so "BALLOON" becomes
        // "BALON".
        String newKey = "";
        for(int k = 0; k < key.length(); k++) {
            if( newKey.indexOf(key.charAt(k)) == -1 )
                newKey += key.charAt(k);
        }
        return newKey;
    }

    /**
     * Generate the plainAlphabet and ciphAlphabet fields.
     *
     * @throws Exception when alphabet sizes differ
     */
    protected void initAlphabets() throws Exception {

        // The sizes must match because each position in one alphabet is paired with the same
        // position in the other.
        if( alphabet.getSize() != cipherAlphabet.getSize() )
            throw new Exception("ERROR: Plain and cipher alphabets must be the same size");
        plainAlphabet = new char[alphabet.getSize()];
        if( cipherAlphabet != alphabet )
            ciphAlphabet = new char[cipherAlphabet.getSize()];
        else
            ciphAlphabet = new char[alphabet.getSize()];

        char ch;
        StringBuffer keychars = new StringBuffer();

        // Keyword characters outside the cipher alphabet are dropped, but repeats are kept here;
        // only initKey with removeDuplicates strips them.
        for(int k = 0; k < keyword.length(); k++) {
            ch = keyword.charAt(k);
            if( cipherAlphabet.isInAlphabet(ch) )
                keychars.append(ch);
        }

        String keycharStr = keychars.toString();

        // Appends, in alphabet order, each cipher-alphabet character that is not in the keyword;
        // with a cipher alphabet ABCDE and keyword "DB", keychars becomes "DBACE".
        for(int k = 0; k < cipherAlphabet.getSize(); k++) {
            ch = cipherAlphabet.intToChar(k);
            if( keycharStr.indexOf(ch) == -1 )
                keychars.append(ch);
        }

        // Repeated keyword characters make keychars too long: with ABCDE and keyword "BAB",
        // keychars is "BABCDE", six characters against five, so this throws.
        if( keychars.length() != ciphAlphabet.length )
            throw new Exception("ERROR: Unable to construct alphabets from keyword "+keyword);

        // ciphAlphabet[k] is the cipher character for plain position k, and plainAlphabet is the
        // inverse, indexed by cipher position; for "DBACE" over plain abcde, ciphAlphabet[0] is D
        // and plainAlphabet at D's position 3 is a.
        for(int k = 0; k < keychars.length(); k++) {
            ch = keychars.charAt(k);
            ciphAlphabet[k] = ch;
            plainAlphabet[cipherAlphabet.charToInt(ch)] = alphabet.intToChar(k);
        }
    }

    /**
     * Return the underlying ciphertext alphabet
     *
     * @return cipher alphabet
     */
    public char[] getCiphAlphabet() {

        // Returns the array itself, so a caller's changes alter this key's table.
        return ciphAlphabet;
    }

    /**
     * Return the underlying plain alphabet
     *
     * @return plain alphabet
     */
    public char[] getPlainAlphabet() {

        return plainAlphabet;
    }

    /**
     * Print out the generated substitution alphabets
     */
    public void printAlphabets() {

        // Prints the cipher row, then the plain row, one character per position; both arrays are
        // null until initAlphabets has run.
        for(int k = 0; k < cipherAlphabet.getSize(); k++)
            System.out.print(ciphAlphabet[k]);
        System.out.println();
        for(int k = 0; k < alphabet.getSize(); k++)
            System.out.print(plainAlphabet[k]);
        System.out.println();
    }
}
