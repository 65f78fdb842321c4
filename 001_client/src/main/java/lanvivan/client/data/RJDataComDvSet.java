/*
 * Records one device entry, identified by CU, LDEV and LDKC values, that holds a current and a
 * base value for each of two settings. The identifiers are fixed at construction, and only the
 * four byte values can change afterwards.
 */
package lanvivan.client.data;

class RJDataComDvSet {

    short m_sLDKC;
    short m_sCU;
    short m_sLDEV;
    byte m_ComDv;
    byte m_ComSec;
    byte m_ComDvBase;
    byte m_ComDvSecBase;

    /**
     * All four byte values start at 15, so the current and base values are equal until a setter
     * changes one of them.
     */
    public RJDataComDvSet(short sCU, short sLDEV, short sLDKC) {
        m_sCU = sCU;
        m_sLDEV = sLDEV;
        m_ComDv = 15;
        m_ComSec = 15;
        m_sLDKC = sLDKC;
        m_ComDvBase = 15;
        m_ComDvSecBase = 15;
    }

    public short getCU() {
        return m_sCU;
    }

    public short getLDEV() {
        return m_sLDEV;
    }

    public byte getComDv() {
        return m_ComDv;
    }

    public byte getComSec() {
        return m_ComSec;
    }

    public void setComDv(byte combv) {
        m_ComDv = combv;
    }

    public void setComSec(byte comsec) {
        m_ComSec = comsec;
    }

    public short getLDKC() {
        return m_sLDKC;
    }

    public byte getComDvBase() {
        return m_ComDvBase;
    }

    public void setComDvBase(byte combasev) {
        m_ComDvBase = combasev;
    }

    public byte getComDvSecBase() {
        return m_ComDvSecBase;
    }

    public void setComDvSecBase(byte comsecbasev) {
        m_ComDvSecBase = comsecbasev;
    }
}
