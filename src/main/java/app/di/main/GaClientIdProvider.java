package app.di.main;

import com.taltarix.kytesdk.utils.IGAclientIdProviderInterface;

/**
 * Empty implementation that provides no GA client id.
 */
public class GaClientIdProvider implements IGAclientIdProviderInterface {
    /**
     * Callers must cope with a null id, since this implementation never supplies one.
     */
    @Override
    public String getGAclientId() {
        return null;
    }
}
