/*
 * Callback receiving the final message when an apply run ends.
 */
package lanvivan.client.exdevice.data;

import lanvivan.client.data.RJDataMsg;

public interface ApplyEndListener
{
    public void applyProcessFinished(RJDataMsg msg);
}
