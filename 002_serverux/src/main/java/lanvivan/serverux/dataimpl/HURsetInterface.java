package lanvivan.serverux.dataimpl;

/**
 * A request of the remote replication (journal) functions: the number of items it carries, one
 * error detail each in the reply.
 */
public interface HURsetInterface {

	int getDataCount();
}
