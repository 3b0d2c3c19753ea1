// Stand-in for the brokerage's server (which can't be had): what answers one VRPC.
package standin.server;

/** Computes the reply to one VRPC request from the server's state and the request. */
public interface VrpcHandler
{
	void handle(VrpcCall call, VrpcReply reply);
}
