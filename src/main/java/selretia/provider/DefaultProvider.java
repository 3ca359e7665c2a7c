/*
 * The provider that comes with the program: it offers the Caesar cipher.
 */
package selretia.provider;

public class DefaultProvider extends Provider {

    public DefaultProvider(String name) {
        super(name);
        engines.put("Caesar", "selretia.cipher.CaesarEngine");
        keys.put("Caesar", "selretia.cipher.CaesarKey");
    }
}
