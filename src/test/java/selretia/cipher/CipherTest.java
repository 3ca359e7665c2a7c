/*
 * Exercises the Caesar cipher through the provider lookup. Cipher and HistoricalKey are found by
 * algorithm and provider name, the key is initialised with a spec of the form "shift/az/AZ", and
 * the cipher is initialised with the key. The tests cover shifts at both ends of the range, failed
 * lookups, refused key specs, and the file methods with an explicit and with the default encoding.
 */
package selretia.cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import selretia.provider.DefaultProvider;
import selretia.provider.Provider;

public class CipherTest {

    @BeforeClass
    public static void registerProvider() {
        // Lookups by the name "Default" need this registration.
        Provider.addProvider(new DefaultProvider("Default"));
    }

    /** Cipher and key as the applets join them. */
    private static Cipher caesar(int shift) throws Exception {
        Cipher cipher = Cipher.getInstance("Caesar", "Default");
        HistoricalKey key = HistoricalKey.getInstance("Caesar", cipher.getProvider());
        // The spec gives the shift, the plain alphabet a..z and the cipher alphabet A..Z.
        key.init(shift + "/az/AZ");
        cipher.init(key);
        return cipher;
    }

    @Test
    public void encryptsAndDecryptsWithShift() throws Exception {
        Cipher cipher = caesar(3);
        // Shift 3 takes h (7) to K (10), and decryption gives lower case back.
        assertEquals("KDOOR ZHOW", cipher.encrypt("hallo welt"));
        assertEquals("hallo welt", cipher.decrypt("KDOOR ZHOW"));
        assertEquals("az/AZ", cipher.getAlphabetRangeOptions());
    }

    @Test
    public void shiftsWrapAtBothEnds() throws Exception {
        // Shift 0 changes only the case. Digits, commas and spaces lie outside a..z and pass
        // through unchanged.
        assertEquals("HALLO, 42!", caesar(0).encrypt("hallo, 42!"));
        // Shift 25 wraps around: h goes to (7 + 25) % 26 = 6, which is G, and a goes to Z.
        assertEquals("GZKKN", caesar(25).encrypt("hallo"));
        assertEquals("hallo", caesar(25).decrypt("GZKKN"));
    }

    @Test
    public void findsEngineByAlgorithmAlone() throws Exception {
        // With no provider named, the first registered provider that offers Caesar supplies the
        // engine.
        Cipher cipher = Cipher.getInstance("Caesar");
        HistoricalKey key = HistoricalKey.getInstance("Caesar", "Default");
        key.init("1/az/AZ");
        cipher.init(key);
        assertEquals("Caesar", cipher.getAlgorithm());
        assertEquals("IBMMP", cipher.encrypt("hallo"));
    }

    @Test
    public void unknownAlgorithmOrProviderGivesNull() {
        // These lookups are expected to give null rather than throw.
        assertNull(Cipher.getInstance("Vigenere", "Default"));
        assertNull(Cipher.getInstance("Vigenere"));
        assertNull(HistoricalKey.getInstance("Caesar", "Nobody"));
        assertNull(HistoricalKey.getInstance("Vigenere", "Default"));
    }

    @Test
    public void refusesMalformedKeySpecs() {
        // None of these specs has both a numeric shift and two-character alphabet fields, and init
        // must throw for each one.
        for (String spec : new String[] {"3", "/az/AZ", "x/az/AZ", "3/a"}) {
            try {
                HistoricalKey.getInstance("Caesar", "Default").init(spec);
                fail("accepted " + spec);
            }
            catch (Exception expected) {
            }
        }
    }

    @Test
    public void encryptsAndDecryptsFilesInTheirEncoding() throws Exception {
        Cipher cipher = caesar(3);
        File plain = File.createTempFile("plain", ".txt");
        File crypt = File.createTempFile("crypt", ".txt");
        File back = File.createTempFile("back", ".txt");
        // ü and ß lie outside a..z, so they pass through unchanged while the other letters shift
        // to upper case. Both legs read and write UTF-16.
        Files.write(plain.toPath(), "grüße, hallo".getBytes("UTF-16"));
        cipher.encryptFile(plain.getPath(), crypt.getPath(), "UTF-16");
        assertEquals("JUüßH, KDOOR", new String(Files.readAllBytes(crypt.toPath()), "UTF-16"));
        cipher.decryptFile(crypt.getPath(), back.getPath(), "UTF-16");
        assertEquals("grüße, hallo", new String(Files.readAllBytes(back.toPath()), "UTF-16"));

        Files.write(plain.toPath(), "hallo welt".getBytes(Charset.defaultCharset()));
        // The overloads without an encoding use the platform default charset, the same one the
        // file was written in.
        cipher.encryptFile(plain.getPath(), crypt.getPath());
        cipher.decryptFile(crypt.getPath(), back.getPath());
        assertEquals("KDOOR ZHOW", new String(Files.readAllBytes(crypt.toPath()), Charset.defaultCharset()));
        assertEquals("hallo welt", new String(Files.readAllBytes(back.toPath()), Charset.defaultCharset()));
    }
}
