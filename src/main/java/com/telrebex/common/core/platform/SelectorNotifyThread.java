package com.telrebex.common.core.platform;

import com.telrebex.common.core.bl.io.SocketConnection;
import com.telrebex.common.core.bl.io.StreamConnectionNotifier;
import com.telrebex.common.toolkit.bl.InterruptedException;
import com.telrebex.common.toolkit.bl.LogPlatformThread;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.SelectableConnection;
import com.telrebex.common.toolkit.bl.io.SelectorHandler;
import com.telrebex.common.toolkit.bl.io.SelectorKey;
import com.telrebex.common.toolkit.bl.log.ILog;
import com.telrebex.common.toolkit.bl.thread.ISemaphore;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Thread che effettua l'attesa sulla connessione e notifica il gestore in caso di evento.
 * La notifica non e' sollevata continuamente, ma solo dopo che il gestore ha notificato di essere pronto
 * (metodo resume).
 */
final class SelectorNotifyThread extends LogPlatformThread {
	
	/** 
	 * Dati per il monitoraggio
	 */
	private final SelectorKey m_key; // chiave in corso di selezione
	private final ThreadedSelectorImpl m_selector; // selettore
	private final SelectorHandler m_handler; // gestore della notifica

	/** 
	 * Stato della selezione
	 */
	private volatile boolean m_bClosed; // chiusura richiesta
	
	/** 
	 * Gestione della sincronizzazione: sigillo di via libera alla notifica da parte del gestore
	 */
	private final ISemaphore m_canResume; // si puo' notificare

	/**
	 * Costruisce il thread di wait/notify che effettua il monitoraggio dell'evento.
	 * 
	 * @param log
	 *        Log di classe
	 * @param key
	 *        Chiave di notifica
	 * @param selector
	 *        Selector di riferimento
	 * @param handler
	 *        Gestore della notifica
	 */
	SelectorNotifyThread(ILog log, SelectorKey key, ThreadedSelectorImpl selector, SelectorHandler handler) {
		super(log,"select-"+Platform.toString(key.getConnection()));
		
		m_key=key;
		m_selector=selector;
		m_handler=handler;
		m_bClosed=false;

		// The semaphore starts at zero, so after each notification the thread blocks until the
		// handler calls resume().
		m_canResume=Platform.createSemaphore(0);
	
	} // SelectorNotifyThread

	/**
	 * Esegue ripetutamente l'attesa sull'evento e la relativa notifica.
	 * Il monitoraggio della selezione e' sospeso fino a quando il gestore non notifica
	 * la propria attivita'.
	 */
	public void run() {
		final SelectableConnection connection=m_key.getConnection();
		final boolean isSocket;
		final int activity;
		boolean bLoop;

		isSocket=connection instanceof SocketConnection;
		// The activity code is fixed per connection type for the thread's whole life.
		activity=isSocket?1:8; // 1: dati in arrivo, 8: connessione accettata
		bLoop=true;
		do {
			try {
				if(m_log.isPrintable(20))
					m_log.println(20, "Waiting");
				
				/** 
				 * Attesa dell'evento
				 */
				try {
					if(isSocket) {
						if(m_selector.waitUntilCanReceive((SocketConnection)connection)<0) {
							if(m_log.isPrintable(10))
								m_log.println(10, "Incoming disconnected");
							bLoop=false;
						} else { 
							if(m_log.isPrintable(10))
								m_log.println(10, "Incoming ready");
						}
					} else {
						m_selector.waitUntilCanAccept((StreamConnectionNotifier)connection);
						if(m_log.isPrintable(10))
							m_log.println(10, "Incoming accepted");
					}
				} catch(IOException e) {
					if(m_log.isPrintable(10))
						m_log.println(10, "Incoming disconnected due to",e);
					bLoop=false;
				}
					
				/**
				 * Notifica al gestore
				 */
				try {
					// The handler is notified even after a disconnect or IOException (bLoop
					// false), so it also sees the final event. In that case there is no wait for
					// resume.
					m_handler.onActivity(m_key, m_selector, activity);
					/**
					 * Attesa della conclusione della notifica precedente
					 */
					if(bLoop) {
						// If close was already requested, the loop ends through the
						// InterruptedException path instead of waiting on the semaphore.
						if(m_bClosed)
							throw new InterruptedException();
						m_canResume.acquire();
					}
				} catch(InterruptedException e) {
					if(m_log.isPrintable(20))
						m_log.println(20, "Stopping due to cleanup",e); // segnala terminazione per chiusura
					bLoop=false;
				} catch(Throwable t) {
					if(m_log.isPrintable(60))
						m_log.println(60, "Ignoring select error",t);
				}
			} catch(InterruptedException e) {
				if(m_log.isPrintable(20))
					m_log.println(20, "Stopping due to cleanup",e); // segnala terminazione per chiusura
				bLoop=false;
			} catch(Throwable t) {
				if(m_log.isPrintable(60))
					m_log.println(60, "Ignoring select error",t);
			}
		} while(bLoop);
		
		if(m_log.isPrintable(30))
			m_log.println(30, "Stopped");
		
	} // run

	/**
	 * Gestisce la notifica del processamento della notifica.
	 */
	void resume() {
		// Each call releases one permit, letting the thread past one pending wait for resume.
		m_canResume.release();
	
	} // resume

	/**
	 * Causa la terminazione del thread.
	 */
	void close() {
		// Only the first call has any effect. Later calls return at once.
		if(!m_bClosed) {
			m_bClosed=true;
			m_canResume.close();
			
			// The caller waits for the thread to end only for accept-type connections. For
			// sockets, close returns without joining.
			if(!(m_key.getConnection() instanceof SocketConnection)) {
				try {
					join(); // conclusione con attesa - opera solo se la connessione non e' un socket
				} catch(InterruptedException e) {
					if(m_log.isPrintable(60))
						m_log.println(60, "Cannot fully cleanup on thread stop",e);
				}
			}
		}
	
	} // close

} // SelectorNotifyThread
