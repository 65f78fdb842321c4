/*
 * Keeps a number field's italic style in step with whether its value matches a default time given
 * at construction; colleagueChanged is the mediator callback that re-checks the field.
 */
package lanvivan.client.mrcf;

import lanvivan.client.syslog.RJMediator;

public class RJMrcfFcCtgMediator
    implements RJMediator
{

    public void colleagueChanged()
    {
        if(m_CtgTxtFld != null)
        {
            String txt = m_CtgTxtFld.getText();
            if(txt == null)
                return;
            // Empty or non-numeric text leaves -1, so such text shows upright only when the
            // default itself is -1. For example, with a default of 30, the text "45" turns the
            // field italic.
            int nowTm = -1;
            if(txt.length() != 0)
                try
                {
                    nowTm = Integer.parseInt(txt);
                }
                catch(NumberFormatException e)
                {
                    e.printStackTrace();
                }
            // show the field in italics while it differs from the default
            if(nowTm != m_iDfltTm)
                m_CtgTxtFld.setItalic(true);
            else
                m_CtgTxtFld.setItalic(false);
        }
    }

    public RJMrcfFcCtgMediator(int iDfltTm, RJMrcfNumberField CtgTxtFld)
    {
        m_iDfltTm = -1;
        m_CtgTxtFld = null;
        m_iDfltTm = iDfltTm;
        m_CtgTxtFld = CtgTxtFld;
    }

    private int m_iDfltTm;
    RJMrcfNumberField m_CtgTxtFld;
}
