/*
 * Looks up the XML transformer factory through FactoryLocator, passing the Xalan class name as the
 * second argument. A LookupError becomes an InitializationError, and on success the method returns
 * null.
 */
package app.io;

public abstract class TransformerFactoryProvider {

    public static TransformerFactoryProvider createProvider() {
        try {
            android.support.v4.media.session.b_2.a(FactoryLocator.find("javax.xml.transform.TransformerFactory", "org.apache.xalan.processor.TransformerFactoryImpl"));
            return null;
        } catch (FactoryLocator.LookupError ege) {
            throw new InitializationError(ege.getException(), ege.getMessage());
        }
    }
}
