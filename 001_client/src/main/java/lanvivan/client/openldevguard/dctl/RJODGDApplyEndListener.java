/*
 * A callback for the end of an apply process, receiving a completion flag and an error message.
 */
package lanvivan.client.openldevguard.dctl;

import lanvivan.client.data.RJDataMsg;

/**
 * 処理終了通知
 * <p>
 * 処理終了時通知のリスナー。
 * </p>
 *
 */
public interface RJODGDApplyEndListener {
    public void applyProcessFinished(boolean completeFlag, RJDataMsg errorMsg);
}
