package lanvivan.sn2.model.inf;

/**
 * Marks classes that work with key/value requests (SanRequest / SanResponse).
 */
public interface SJmoKeyValueDefine_IF {
}
