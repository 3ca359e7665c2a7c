/*
 * Names the engine and key classes of the cipher algorithms that a provider offers. Providers are
 * registered in one static list with addProvider; a plain Provider offers nothing itself and
 * answers every lookup from that list. Each lookup returns a class name, which Cipher and
 * HistoricalKey turn into an instance by reflection; an unknown algorithm or provider throws.
 */
package selretia.provider;

import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;

public class Provider {

    /**
     * Providers registered with addProvider, in the order they were added.
     */
    protected static Vector<Provider> providers = new Vector<Provider>();

    protected String name;

    /**
     * Algorithm name to the class name of its engine, and of its key.
     */
    protected Hashtable<String, String> engines = new Hashtable<String, String>();
    protected Hashtable<String, String> keys = new Hashtable<String, String>();

    public Provider() {
    }

    public Provider(String name) {
        this.name = name;
    }

    public static void addProvider(Provider provider) {
        providers.add(provider);
    }

    /**
     * Returns the names of the algorithms that the registered providers offer, each once.
     */
    public static TreeSet<String> getCipherNames() {
        TreeSet<String> names = new TreeSet<String>();
        for (Provider p : providers)
            names.addAll(p.engines.keySet());
        return names;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the engine class name from the first registered provider offering the algorithm.
     */
    public String getCipherEngine(String algorithm) throws Exception {
        for (Provider p : providers)
            if (p.engines.containsKey(algorithm))
                return p.engines.get(algorithm);
        throw new Exception("No provider offers the algorithm "+algorithm);
    }

    public String getCipherEngine(String algorithm, String provider) throws Exception {
        return lookup(findProvider(provider).engines, algorithm, provider);
    }

    public String getCipherKeyName(String algorithm, String provider) throws Exception {
        return lookup(findProvider(provider).keys, algorithm, provider);
    }

    /**
     * This provider when it bears the name, else the registered provider of that name.
     */
    private Provider findProvider(String provider) throws Exception {
        if (provider != null && provider.equals(name))
            return this;
        for (Provider p : providers)
            if (p.name != null && p.name.equals(provider))
                return p;
        throw new Exception("Provider not found: "+provider);
    }

    private static String lookup(Hashtable<String, String> table, String algorithm, String provider) throws Exception {
        String className = table.get(algorithm);
        if (className == null)
            throw new Exception("Provider "+provider+" does not offer the algorithm "+algorithm);
        return className;
    }
}
