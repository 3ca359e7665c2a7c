/*
 * The algorithm behind a Cipher. A concrete engine is created by reflection from the class name a
 * Provider gives, so it needs a public no-argument constructor. Subclasses turn strings into
 * strings; the file methods here read a whole file, run that on it and write the result.
 */
package selretia.cipher;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;

public abstract class CipherEngine {

    protected abstract void engineInit(HistoricalKey key) throws Exception;

    protected abstract String engineEncrypt(String plaintext) throws Exception;

    protected abstract String engineDecrypt(String ciphertext) throws Exception;

    /**
     * Returns the alphabet fields that a key spec for this engine may take, e.g. "az/AZ".
     */
    protected abstract String getAlphabetRangeOptions();

    protected void engineEncryptFile(String inFileName, String outFileName) throws Exception {
        engineEncryptFile(inFileName, outFileName, Charset.defaultCharset().name());
    }

    protected void engineEncryptFile(String inFileName, String outFileName, String encoding) throws Exception {
        writeFile(outFileName, engineEncrypt(readFile(inFileName, encoding)), encoding);
    }

    protected void engineDecryptFile(String inFileName, String outFileName) throws Exception {
        engineDecryptFile(inFileName, outFileName, Charset.defaultCharset().name());
    }

    protected void engineDecryptFile(String inFileName, String outFileName, String encoding) throws Exception {
        writeFile(outFileName, engineDecrypt(readFile(inFileName, encoding)), encoding);
    }

    private static String readFile(String fileName, String encoding) throws Exception {
        return new String(Files.readAllBytes(Paths.get(fileName)), encoding);
    }

    private static void writeFile(String fileName, String text, String encoding) throws Exception {
        Files.write(Paths.get(fileName), text.getBytes(encoding));
    }
}
