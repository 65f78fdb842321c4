package lanvivan.client.pool;

import lanvivan.client.com.RJcConst;

/**
 * Implemented by the classes of the pool tab that use its guidance; the guide keys ("Pool/...")
 * are named where they are used.
 */
public interface RJPoolGuideDef extends RJcConst {
}
