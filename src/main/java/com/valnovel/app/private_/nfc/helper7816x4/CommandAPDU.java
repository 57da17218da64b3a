/*
 * Holds one ISO 7816-4 command APDU: the four header bytes, an optional data payload and the
 * expected response length ne. Every constructor funnels through the setters, so the header fields
 * always hold 0..255, ne stays within 0..65536 and the payload is either null or 1..65535 bytes.
 * Helper7816x4 builds these from raw bytes and turns them back into wire bytes.
 */
package com.valnovel.app.private_.nfc.helper7816x4;

public class CommandAPDU
{
    private byte[] payload;
    private int cla;
    private int ins;
    private int p1;
    private int p2;
    /**
     * Expected response length; 0 means no response data is expected, while 256 and 65536 are the
     * values Helper7816x4 writes as zero Le bytes.
     */
    private int ne;
    
    public CommandAPDU(final int cla, final int ins, final int p1, final int p2) {
        this(cla, ins, p1, p2, null, 0);
    }
    
    public CommandAPDU(final int cla, final int ins, final int p1, final int p2, final int ne) {
        this(cla, ins, p1, p2, null, ne);
    }
    
    public CommandAPDU(final int cla, final int ins, final int p1, final int p2, final byte[] payload) {
        this(cla, ins, p1, p2, payload, 0);
    }
    
    public CommandAPDU(final int cla, final int ins, final int p1, final int p2, final byte[] payload, final int ne) {
        this.setCla(cla);
        this.setIns(ins);
        this.setP1(p1);
        this.setP2(p2);
        this.setPayload(payload);
        this.setNe(ne);
    }
    
    public int getCla() {
        return this.cla;
    }
    
    public int getIns() {
        return this.ins;
    }
    
    public int getNe() {
        return this.ne;
    }
    
    public int getP1() {
        return this.p1;
    }
    
    public int getP2() {
        return this.p2;
    }
    
    public byte[] getPayload() {
        return this.payload;
    }
    
    public void setCla(final int cla) {
        // Masking keeps only the low byte, so a signed byte such as -1 passed in while decoding
        // becomes 255, and 0x1A5 becomes 0xA5.
        this.cla = (cla & 0xFF);
    }
    
    public void setIns(final int ins) {
        this.ins = (ins & 0xFF);
    }
    
    public void setNe(final int ne) {
        if (ne < 0 || ne > 65536) {
            throw new IllegalArgumentException("Illegal input argument, ne must be between 0 and 65536");
        }
        this.ne = ne;
    }
    
    public void setP1(final int p1) {
        this.p1 = (p1 & 0xFF);
    }
    
    public void setP2(final int p2) {
        this.p2 = (p2 & 0xFF);
    }
    
    public void setPayload(final byte[] payload) {
        // Null means the command carries no data; an empty array is rejected, so callers with no
        // data pass null.
        if (payload != null && (payload.length < 1 || payload.length > 65535)) {
            throw new IllegalArgumentException("Illegal input argument, payload length must be between 1 and 65535");
        }
        if (payload != null) {
            // The array is cloned so later changes to the caller's own array do not alter this
            // command.
            this.payload = payload.clone();
        }
        else {
            this.payload = null;
        }
    }
}
