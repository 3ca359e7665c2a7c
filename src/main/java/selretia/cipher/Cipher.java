/*
 * Wraps a CipherEngine that is found by name, so callers can encrypt and decrypt strings or files
 * without knowing the engine class. A static getInstance asks a Provider for the engine's class
 * name, creates the engine by reflection, and records the algorithm and provider names on the new
 * Cipher. The caller then passes a HistoricalKey to init, and every later encrypt, decrypt or file
 * call goes unchanged to that same engine. The engine is the only working state, and the Cipher
 * adds no checks of its own, so errors and call-order rules come from the engine.
 */
package selretia.cipher;

import selretia.provider.DefaultProvider;
import selretia.provider.Provider;

/**
 * High-Level interface representing a particular cipher.
 */
public class Cipher {

    /**
     * Cipher engine
     */
    protected CipherEngine engine;

    /**
     * Name of the JCEKrypt provider
     */
    protected String provider;

    /**
     * Name of the underlying cipher
     */
    protected String algorithm;

    /**
     * Constructor
     *
     * @param engine Cipher engine
     */
    protected Cipher(CipherEngine engine) {

        // The factories below set algorithm and provider after calling this, so a Cipher built
        // here alone leaves both null.
        this.engine = engine;
    }

    /**
     * Returns a Cipher object that implements the specified
     * transformation
     *
     * @param algorithm cipher algorithm identifier (eg. "Caesar")
     * @param provider  name of the provider from which an implementation
     *                  of the given algorithm should be retrieved
     * @return a cipher for the given algorithm identifier
     */
    public static final Cipher getInstance(String algorithm, String provider) {

        // The provider name goes to the DefaultProvider and is passed again to getCipherEngine;
        // the name stored on the cipher is whatever p.getName() returns, not necessarily the
        // argument.
        Provider p = new DefaultProvider(provider);

        Cipher cipher = null;

        try {

            String className = p.getCipherEngine(algorithm, provider);

            // Class.forName plus newInstance needs an accessible no-argument constructor; a
            // missing class, a failing constructor or a class that is not a CipherEngine all end
            // in the catch below.
            cipher = new Cipher((CipherEngine)Class.forName(className).newInstance());
            cipher.algorithm = algorithm;
            cipher.provider = p.getName();

        } catch( Exception e ) {

            // Failures are only printed, and the method then returns null, so callers must check
            // the result before calling init.
            System.err.println("Exception getting cipher instance: "+e.getMessage());
            e.printStackTrace();
        }

        return cipher;
    }

    /**
     * Returns a Cipher object that implements the specified
     * transformation
     *
     * @param algorithm cipher algorithm identifier (eg. "Caesar")
     * @return a cipher for the given algorithm identifier
     */
    public static final Cipher getInstance(String algorithm) {

        // Unlike the overload above, no provider name is given, so the engine class name comes
        // from a plain Provider's lookup by algorithm alone.
        Provider p = new Provider();

        Cipher cipher = null;

        try {

            String className = p.getCipherEngine(algorithm);

            cipher = new Cipher((CipherEngine)Class.forName(className).newInstance());
            cipher.algorithm = algorithm;
            cipher.provider = p.getName();

        } catch( Exception e ) {

            System.err.println("Exception getting cipher instance: "+e.getMessage());
            e.printStackTrace();
        }

        // As in the two-argument form, this is null if any step above failed.
        return cipher;
    }

    /**
     * Initialize this cipher with a given key.
     *
     * @param key The cipher key used for encrypting or decrypting a
     *            text.
     * @throws Exception If problem
     */
    public final void init(HistoricalKey key) throws Exception {

        // The key goes straight to the engine and the Cipher keeps no reference of its own, so
        // calling init again with another key changes all later calls on this Cipher.
        engine.engineInit(key);
    }

    //-------------------------------------------------- file encryption

    /**
     * Encrypts the given input file and stores the encrypted file to
     * the specified output file.
     *
     * @param inFileName  the filename of the input file
     * @param outFileName the filename of the output file
     * @throws Exception if encryption is not possible
     */
    public final void encryptFile(String inFileName, String outFileName) throws Exception {

        // Filenames are passed through as given; reading and writing the files, and the encoding
        // used when none is named, are left to the engine.
        engine.engineEncryptFile(inFileName, outFileName);
    }

    /**
     * Encrypts the given input file and stores the encrypted file to
     * the specified output file using the given encoding for
     * input and output files.
     *
     * @param inFileName  the filename of the input file
     * @param outFileName the filename of the output file
     * @param encoding    the encoding to be used in the input and
     *                    output file
     * @throws Exception if encryption is not possible
     */
    public final void encryptFile(String inFileName, String outFileName, String encoding) throws Exception {

        engine.engineEncryptFile(inFileName, outFileName, encoding);
    }

    /**
     * Decrypts the given input file and stores the decrypted file to
     * the specified output file.
     *
     * @param inFileName  the filename of the input file
     * @param outFileName the filename of the output file
     * @throws Exception if decryption is not possible
     */
    public final void decryptFile(String inFileName, String outFileName) throws Exception {

        engine.engineDecryptFile(inFileName, outFileName);
    }

    /**
     * Decrypts the given input file and stores the decrypted file to
     * the specified output file using the given encoding for
     * input and output files.
     *
     * @param inFileName  the filename of the input file
     * @param outFileName the filename of the output file
     * @param encoding    the encoding to be used in the input and
     *                    output file
     * @throws Exception if decryption is not possible
     */
    public final void decryptFile(String inFileName, String outFileName, String encoding) throws Exception {

        engine.engineDecryptFile(inFileName, outFileName, encoding);
    }

    //-------------------------------------------------- text encryption

    /**
     * Encrypt plaintext.
     *
     * @param plaintext Text which has to be encrypted
     * @return Cryptogram of plaintext
     * @throws Exception if encryption is not possible
     */
    public String encrypt(String plaintext) throws Exception {

        // Unlike the other operations, encrypt is not final, so a subclass may replace it.
        return engine.engineEncrypt(plaintext);
    }

    /**
     * Decrypts cryptogram.
     *
     * @param ciphertext Text which has to be decrypted
     * @return Plaintext of ciphertext
     * @throws Exception if decryption is not possible
     */
    public final String decrypt(String ciphertext) throws Exception {

        return engine.engineDecrypt(ciphertext);
    }

    /**
     * Return the used algorithm name
     *
     * @return algorithm name
     */
    public final String getAlgorithm() {

        return algorithm;
    }

    /**
     * Return the used provider name
     *
     * @return provider name
     */
    public final String getProvider() {

        return provider;
    }

    /**
     * Returns whatever the engine reports as its alphabet range options; nothing is stored here.
     */
    public final String getAlphabetRangeOptions() {

        return engine.getAlphabetRangeOptions();
    }
}
