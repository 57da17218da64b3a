/*
 * Converts ISO 7816-4 APDUs between raw byte arrays and CommandAPDU or ResponseAPDU objects.
 * Command decoding tries each short and extended layout in turn, matching the declared lengths
 * against the total array length. Encoding picks the shortest layout that fits the payload size
 * and ne. Response APDUs are the data followed by the two status bytes. All methods are static and
 * keep no state.
 */
package com.valnovel.app.private_.nfc.helper7816x4;

import java.util.Arrays;

public class Helper7816x4 {

    public Helper7816x4() {
    }

    public static CommandAPDU decodeCommandAPDU(final byte[] command) {
        int lc = 0;
        int le = 0;
        if (command == null || command.length < 4) {
            throw new IllegalArgumentException("Illegal input argument, data must be at least 4 bytes long");
        }
        // The header bytes are signed here; the CommandAPDU setters mask them back to 0..255.
        final CommandAPDU apdu = new CommandAPDU(command[0], command[1], command[2], command[3]);
        if (command.length >= 5) {
            // Byte 4 is a short Lc or Le, or 0 as the marker that an extended length follows.
            lc = (command[4] & 0xFF);
        }
        if (command.length >= 7) {
            // Bytes 5 and 6 form a two-byte length that the checks below read as either an
            // extended Le or an extended Lc.
            le = ((command[5] & 0xFF) << 8 | (command[6] & 0xFF));
        }
        if (command.length == 4) {
            return apdu;
        }
        if (command.length == 5) {
            // Header plus one Le byte, where zero stands for 256.
            apdu.setNe((lc == 0) ? 256 : lc);
            return apdu;
        }
        // Zero marker plus two Le bytes, where 00 00 stands for 65536.
        if (lc == 0 && command.length == 7) {
            apdu.setNe((le == 0) ? 65536 : le);
            return apdu;
        }
        // Short Lc with exactly that much data and no Le; e.g. 00 A4 04 00 02 3F 00 has lc 2 and
        // length 7, giving payload 3F 00 and ne 0.
        if (lc != 0 && command.length > 5 && lc == command.length - 5) {
            apdu.setPayload(Arrays.copyOfRange(command, 5, command.length));
            return apdu;
        }
        // Extended Lc, held in le here, with the data filling the rest and no Le.
        if (lc == 0 && command.length > 7 && le == command.length - 7) {
            apdu.setPayload(Arrays.copyOfRange(command, 7, command.length));
            return apdu;
        }
        // Short Lc, its data, then one trailing Le byte; e.g. 00 A4 04 00 02 3F 00 00 has length 8
        // = 2 + 6, so the payload is 3F 00 and the zero Le gives ne 256.
        if (lc != 0 && command.length > 6 && lc == command.length - 6) {
            apdu.setPayload(Arrays.copyOfRange(command, 5, command.length - 1));
            le = (command[command.length - 1] & 0xFF);
            apdu.setNe((le == 0) ? 256 : le);
            return apdu;
        }
        // Extended Lc, its data, then a two-byte Le at the end.
        if (lc == 0 && command.length > 9 && le == command.length - 9) {
            apdu.setPayload(Arrays.copyOfRange(command, 7, command.length - 2));
            le = ((command[command.length - 2] & 0xFF) << 8);
            le |= (command[command.length - 1] & 0xFF);
            apdu.setNe((le == 0) ? 65536 : le);
            return apdu;
        }
        // Any length that matches none of the layouts, such as a short Lc that disagrees with the
        // data size, is rejected.
        throw new IllegalArgumentException("Illegal input argument, data can not be decoded as valid command APDU");
    }

    public static ResponseAPDU decodeResponseAPDU(final byte[] response) {
        if (response == null || response.length < 2) {
            throw new IllegalArgumentException("Illegal input argument, data must be at least 2 bytes long");
        }
        byte[] response_2 = null;
        // Exactly two bytes leaves the payload null, since ResponseAPDU rejects empty arrays.
        if (response.length > 2) {
            response_2 = new byte[response.length - 2];
            System.arraycopy(response, 0, response_2, 0, response_2.length);
        }
        // The last two bytes are SW1 and SW2; e.g. 01 02 61 10 yields payload 01 02 with SW1 0x61
        // and SW2 0x10.
        return new ResponseAPDU(response[response.length - 2], response[response.length - 1], response_2);
    }

    public static byte[] encodeCommandAPDU(final CommandAPDU apdu) {
        final byte cla = (byte) apdu.getCla();
        final byte ins = (byte) apdu.getIns();
        final byte p1 = (byte) apdu.getP1();
        final byte p2 = (byte) apdu.getP2();
        final byte[] header = {cla, ins, p1, p2};
        final byte[] payload = apdu.getPayload();
        final int ne = apdu.getNe();
        byte[] output;
        if (payload == null) {
            if (ne == 0) {
                output = new byte[4];
                System.arraycopy(header, 0, output, 0, 4);
            } else if (ne <= 256) {
                output = new byte[5];
                System.arraycopy(header, 0, output, 0, 4);
                output[4] = (byte) ((ne < 256) ? ne : 0);
            } else {
                // Extended Le: output[4] stays 0 from array initialization and serves as the
                // marker, and 65536 is sent as 00 00.
                output = new byte[7];
                System.arraycopy(header, 0, output, 0, 4);
                output[5] = (byte) ((ne < 65536) ? (ne >> 8) : 0);
                output[6] = (byte) ((ne < 65536) ? ne : 0);
            }
        } else if (ne == 0) {
            // No response is expected, so only Lc and data are sent; payloads over 255 bytes need
            // the extended Lc 00 hi lo, e.g. 300 bytes gives 00 01 2C.
            if (payload.length <= 255) {
                output = new byte[payload.length + 5];
                System.arraycopy(header, 0, output, 0, 4);
                output[4] = (byte) payload.length;
                System.arraycopy(payload, 0, output, 5, payload.length);
            } else {
                output = new byte[payload.length + 7];
                System.arraycopy(header, 0, output, 0, 4);
                output[4] = 0;
                output[5] = (byte) (payload.length >> 8);
                output[6] = (byte) payload.length;
                System.arraycopy(payload, 0, output, 7, payload.length);
            }
        } else if (payload.length <= 255 && ne <= 256) {
            output = new byte[payload.length + 6];
            System.arraycopy(header, 0, output, 0, 4);
            output[4] = (byte) payload.length;
            System.arraycopy(payload, 0, output, 5, payload.length);
            output[output.length - 1] = (byte) ((ne < 256) ? ne : 0);
        } else {
            output = new byte[payload.length + 9];
            System.arraycopy(header, 0, output, 0, 4);
            output[4] = 0;
            output[5] = (byte) (payload.length >> 8);
            output[6] = (byte) payload.length;
            System.arraycopy(payload, 0, output, 7, payload.length);
            output[output.length - 2] = (byte) ((ne < 65536) ? (ne >> 8) : 0);
            output[output.length - 1] = (byte) ((ne < 65536) ? ne : 0);
        }
        return output;
    }

    public static byte[] encodeResponseAPDU(final ResponseAPDU apdu) {
        final byte[] payload = apdu.getPayload();
        // Room for the data plus two status bytes; SW1 and SW2 always occupy the last two
        // positions.
        final byte[] output = new byte[((payload != null) ? payload.length : 0) + 2];
        output[output.length - 2] = (byte) apdu.getSW1();
        output[output.length - 1] = (byte) apdu.getSW2();
        if (payload != null) {
            System.arraycopy(payload, 0, output, 0, payload.length);
        }
        return output;
    }
}
