/*
 * Repository exception raised by these classes, built from an error code, from a code with a
 * related value such as the URL, or from a wrapped storage failure.
 */
package com.telrebex.client.core.bl.repository;

import com.telrebex.common.toolkit.bl.repository.RepositoryException;

public class ClientRepositoryException extends RepositoryException {

    public ClientRepositoryException(int code) {
        super(code);
    }

    public ClientRepositoryException(int code, Object val) {
        super(code, val);
    }

    public ClientRepositoryException(Throwable e) {
        super(e);
    }

}
