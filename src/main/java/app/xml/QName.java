/*
 * Represents an XML qualified name made of a namespace URI, a local part and a prefix. Equality
 * and hashing use only the namespace URI and the local part, so two names that differ only in
 * prefix are equal. The toString method builds the {namespace}local form once and caches it in a
 * transient field. The serialVersionUID is chosen at class load from a system property read
 * through AccessController.
 */
package app.xml;

import java.io.Serializable;
import java.security.AccessController;

public class QName implements Serializable {
    /**
     * Set once by the static block below, based on the property value.
     */
    private static final long serialVersionUID;
    private transient String cachedString;
    private final String localPart;
    private final String namespaceURI;
    private String prefix;

    static {
        // If the property is missing, or any exception occurs while reading it, the non-compatible
        // UID is used.
        String compatibleSerialVersion;
        try {
            compatibleSerialVersion = (String) AccessController.doPrivileged(new CompatibleSerialVersionAction());
        } catch (Exception unused) {
            compatibleSerialVersion = null;
        }
        // Only the exact string 1.0 selects the compatible UID. Any other value, including null,
        // selects the other one.
        serialVersionUID = "1.0".equals(compatibleSerialVersion) ? 4418622981026545151L : -9120448754896609940L;
    }

    public QName(String namespaceURI, String localPart) {
        // Delegates to the three-argument constructor with an empty prefix.
        this(namespaceURI, localPart, "");
    }

    public QName(String namespaceURI, String localPart, String prefix) {
        // A null namespace becomes an empty string, while a null local part or a null prefix
        // throws IllegalArgumentException.
        this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
        if (localPart == null) {
            throw new IllegalArgumentException("local part cannot be \"null\" when creating a QName");
        }
        this.localPart = localPart;
        if (prefix == null) {
            throw new IllegalArgumentException("prefix cannot be \"null\" when creating a QName");
        }
        this.prefix = prefix;
    }

    public String getLocalPart() {
        return this.localPart;
    }

    public String getNamespaceURI() {
        return this.namespaceURI;
    }

    public String getPrefix() {
        return this.prefix;
    }

    /**
     * The prefix is ignored, so {urn:a}x with prefix p equals {urn:a}x with prefix q.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof QName) {
            QName qName = (QName) obj;
            if (this.localPart.equals(qName.localPart) && this.namespaceURI.equals(qName.namespaceURI)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // XORs the hashes of the same two fields that equals compares, which keeps hashing
        // consistent with equality.
        return this.namespaceURI.hashCode() ^ this.localPart.hashCode();
    }

    public String toString() {
        String cached = this.cachedString;
        if (cached != null) {
            return cached;
        }
        // With no namespace the result is just the local part. With namespace urn:a and local part
        // x, the result is {urn:a}x.
        String result = this.namespaceURI;
        int length = result.length();
        if (length == 0) {
            result = this.localPart;
        } else {
            // The capacity adds 2 for the two braces around the namespace.
            result = new StringBuffer(this.localPart.length() + length + 2).append('{').append(result).append('}').append(this.localPart).toString();
        }
        // The field is transient, so after deserialization it is null and the string is rebuilt on
        // the next call.
        this.cachedString = result;
        return result;
    }
}
