/*
 * Stand-in for the maker's RMI library (com.elbelio.lanvivan), written from its callers.
 */
package com.elbelio.lanvivan.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;

/**
 * The key/value server of the service processor, bound as
 * "com.elbelio.lanvivan.rmi.supervisor.rmiserver". A caller makes the general parameter with
 * newData, a request with newRequest, fills the request and sends it with invoke.
 */
public interface SanRemote extends Remote {

	SanData newData(String strName) throws RemoteException, SanRmiException;

	SanRequest newRequest(SanData generalParameter, String strFunctionId)
			throws RemoteException, SanRmiException, SanDataException;

	SanResponse invoke(SanData generalParameter, SanRequest request)
			throws RemoteException, SanRmiException, SanDataException;
}
