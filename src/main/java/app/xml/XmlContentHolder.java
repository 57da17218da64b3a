package app.xml;

import org.xml.sax.ContentHandler;

/**
 * Stores the SAX ContentHandler given at construction; the setter can replace it later and accepts
 * null as is.
 */
public class XmlContentHolder {
    private ContentHandler contentHandler;

    public XmlContentHolder(ContentHandler contentHandler) {
        setContentHandler(contentHandler);
    }

    public void setContentHandler(ContentHandler contentHandler) {
        this.contentHandler = contentHandler;
    }
}
