package com.telrebex.client.core.services.sync;

/**
 * A queued request of a sync service: the operation type (0 sync, 1 full data recovery, ...) and
 * the source that asked for it.
 */
final class ClientSyncRequest
{
   final ClientSyncServiceImpl m_service;
   final String m_source;
   final int m_type;

   ClientSyncRequest( ClientSyncServiceImpl service, String source, int type )
   {
      m_service = service;
      m_source = source;
      m_type = type;
   }

   public String toString()
   {
      return "ClientSyncRequest(type=" + m_type + ", source=" + m_source + ")";
   }
}
