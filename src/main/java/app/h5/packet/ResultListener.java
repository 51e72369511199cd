/*
 * Receives a decoded reply packet, or null, together with the context given to send.
 */
package app.h5.packet;

public interface ResultListener {

	void onResult(Packet result, Object context);
}
