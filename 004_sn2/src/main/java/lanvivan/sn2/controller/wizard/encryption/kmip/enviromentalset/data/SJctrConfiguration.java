/*
 * Holds one KMIP server's connection settings plus wizard state: certificate file names,
 * key-generation and protection flags, the previous key policy and KEK info, and a link to the
 * secondary server's configuration. getPolicyInf folds the flags into one state code. getTestList
 * and getConfList pair this object with the secondary, which must be attached through setConfSecon
 * before either is called.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.kms.common.SJkmsKmipConfiguration;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoKEK;

public class SJctrConfiguration extends SJkmsKmipConfiguration
{

	private static final long serialVersionUID = 8461580362522259935L;

	private String CFileName = "";
	private String RFileName = "";
	private boolean bV04_1 = false;
	private boolean bGene = false;
	private boolean bProtectKey = false;
	private boolean bProtect = false;
	private SJctrConfiguration confSecon;
	private SJmoEncryptionKeyGenerationInfo oldPolicy;
	private SJmoEncryptionKeyInfoKEK kekInfo;
	private boolean bInitializeEnc = false;
	private boolean bChgHost = false;

	public SJctrConfiguration()
	{
		super();
		// New instances are marked V04_1, overriding the field's false default.
		setBV04_1(true);
	}

	/**
	 * Resets the connection fields, file names and key password; the flags, the secondary link,
	 * the old policy and the KEK info are left as they are.
	 */
	public void setDefault()
	{
		setEnabled(false);
		setHosttype("Identifier");
		setHost("");
		setPort(5696);
		setTimeout(60);
		setRetryInterval(1);
		setRetryTimes(3);
		setCFileName("");
		setKeypassword("");
		setRFileName("");
	}

	/**
	 * Copies only the seven connection fields; the file names, key password and flags on this
	 * object are kept.
	 */
	public void setConfData(SJkmsKmipConfiguration conf)
	{
		setEnabled(conf.getEnabled());
		setHosttype(conf.getHosttype());
		setHost(conf.getHost());
		setPort(conf.getPort());
		setTimeout(conf.getTimeout());
		setRetryInterval(conf.getRetryInterval());
		setRetryTimes(conf.getRetryTimes());
	}

	public String getCFileName()
	{
		return CFileName;
	}

	public void setCFileName(String fileName)
	{
		CFileName = fileName;
	}

	public String getRFileName()
	{
		return RFileName;
	}

	public void setRFileName(String fileName)
	{
		RFileName = fileName;
	}

	public boolean isV04_1()
	{
		return bV04_1;
	}

	public void setBV04_1(boolean bV04_1)
	{
		this.bV04_1 = bV04_1;
	}

	public boolean isGeneEnc()
	{
		return bGene;
	}

	public void setBGeneEnc(boolean bGene)
	{
		this.bGene = bGene;
	}

	public boolean isProtect()
	{
		return bProtect;
	}

	public void setBProtect(boolean bProtect)
	{
		this.bProtect = bProtect;
	}

	public boolean isProtectKey()
	{
		return bProtectKey;
	}

	public void setBProtectKey(boolean bProtectKey)
	{
		this.bProtectKey = bProtectKey;
	}

	public SJctrConfiguration getConfSecon()
	{
		return confSecon;
	}

	public void setConfSecon(SJctrConfiguration confData_S)
	{
		this.confSecon = confData_S;
	}

	public SJmoEncryptionKeyGenerationInfo getOldPolicy()
	{
		return oldPolicy;
	}

	public void setOldPolicy(SJmoEncryptionKeyGenerationInfo gInfo)
	{
		this.oldPolicy = gInfo;
	}

	public SJmoEncryptionKeyInfoKEK getOldKEKInfo()
	{
		return kekInfo;
	}

	public void setOldKEKInfo(SJmoEncryptionKeyInfoKEK kek)
	{
		this.kekInfo = kek;
	}

	/**
	 * Returns the number of the first false check in the order enabled, generate, protect-key,
	 * protect, or 5 when all hold. For example, enabled and generate true but protect-key false
	 * gives 3, and 0 is never returned because every branch assigns a value.
	 */
	public int getPolicyInf()
	{
		int rtn = 0;

		if(!getEnabled())
		{
			rtn = 1;
		}
		else
		{
			if(!isGeneEnc())
			{
				rtn = 2;
			}
			else
			{
				if(!isProtectKey())
				{
					rtn = 3;
				}
				else
				{
					if(!isProtect())
					{
						rtn = 4;
					}
					else
					{
						rtn = 5;
					}
				}
			}
		}

		return rtn;
	}

	/**
	 * Yields one or two entries, since the secondary is added only when it is enabled.
	 */
	public List getTestList()
	{
		List<SJctrConfiguration>  testList = new ArrayList<SJctrConfiguration> ();

		testList.add(this);
		if(getConfSecon().getEnabled())
		{
			testList.add(getConfSecon());
		}

		return testList;
	}

	/**
	 * Always two entries, this one then the secondary, whether or not the secondary is enabled.
	 */
	public List getConfList()
	{
		List<SJctrConfiguration>  confList = new ArrayList<SJctrConfiguration> ();

		confList.add(this);
		confList.add(getConfSecon());

		return confList;
	}

	/**
	 * The stored flag counts only when the old policy's key-generation info is above zero, so
	 * oldPolicy must be set before calling.
	 */
	public boolean isInitializeEnc()
	{
		if(getOldPolicy().getIEncKeyGenerationInfo() > 0)
		{
			return bInitializeEnc;
		}

		return false;
	}

	public void setInitializeEnc(boolean bInit)
	{
		bInitializeEnc = bInit;
	}

	public boolean isChgHost()
	{
		return bChgHost;
	}

	public void setBChgHost(boolean bChgHost)
	{
		this.bChgHost = bChgHost;
	}
}
