/*
 * Holds one ISO 7816-4 response APDU: optional data plus status bytes SW1 and SW2. Status can be
 * set as two bytes or as one 16-bit word, and the setters mask each byte to 0..255. Helper7816x4
 * decodes raw responses into this class and encodes it back.
 */
package com.valnovel.app.private_.nfc.helper7816x4;

public class ResponseAPDU
{
    private byte[] payload;
    private int sw1;
    private int sw2;
    
    public ResponseAPDU(final int sw1, final int sw2) {
        this(sw1, sw2, null);
    }
    
    public ResponseAPDU(final int sw1, final int sw2, final byte[] payload) {
        this.setSw1(sw1);
        this.setSw2(sw2);
        this.setPayload(payload);
    }
    
    public ResponseAPDU(final int sw) {
        this(sw, null);
    }
    
    public ResponseAPDU(final int sw, final byte[] payload) {
        this.setSw(sw);
        this.setPayload(payload);
    }
    
    public byte[] getPayload() {
        return this.payload;
    }
    
    public int getSW() {
        // Combines the two bytes into one word, e.g. sw1 0x6A and sw2 0x82 give 0x6A82.
        return this.sw1 << 8 | this.sw2;
    }
    
    public int getSW1() {
        return this.sw1;
    }
    
    public int getSW2() {
        return this.sw2;
    }
    
    public void setPayload(final byte[] payload) {
        // Null means no data; otherwise 1..65536 bytes are allowed, one more than a command
        // payload, matching the largest ne.
        if (payload != null && (payload.length < 1 || payload.length > 65536)) {
            throw new IllegalArgumentException("Illegal input argument, payload length must be between 1 and 65536");
        }
        if (payload != null) {
            this.payload = payload.clone();
        }
        else {
            this.payload = null;
        }
    }
    
    public void setSw(final int sw) {
        // The high byte comes from shifting right and the low byte from the masking setter, so
        // 0x6A82 splits into 0x6A and 0x82, and bits above 16 are dropped.
        this.setSw1(sw >>> 8);
        this.setSw2(sw);
    }
    
    public void setSw1(final int sw1) {
        this.sw1 = (sw1 & 0xFF);
    }
    
    public void setSw2(final int sw2) {
        this.sw2 = (sw2 & 0xFF);
    }
}
