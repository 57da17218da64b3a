package app.xml;

import app.parsing.DefaultXmlHandler;

/**
 * Abstract subclass of DefaultXmlHandler that adds no members.
 */
public abstract class XmlHandlerBase extends DefaultXmlHandler {
}
