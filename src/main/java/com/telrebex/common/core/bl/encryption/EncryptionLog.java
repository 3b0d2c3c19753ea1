package com.telrebex.common.core.bl.encryption;

import com.telrebex.common.toolkit.bl.log.Log;
import com.telrebex.common.toolkit.bl.log.WrapperLog;

/**
 * The log of the encryption manager: lines carry the prefix "[ENCRYPTION]".
 */
public class EncryptionLog extends WrapperLog
{
    public EncryptionLog(Log log)
    {
        super(log, "ENCRYPTION");
    }
}
