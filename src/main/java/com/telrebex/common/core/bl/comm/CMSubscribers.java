package com.telrebex.common.core.bl.comm;

import com.telrebex.common.core.bl.AbstractToStringable;
import com.telrebex.common.toolkit.bl.IClass;
import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.comm.CMMessageHandler;
import com.telrebex.common.toolkit.bl.io.ByteArrayInputStream;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.messages.Message;

import java.util.ArrayList;

/**
 * The subscriptions of one session. A received message, a bounce or a confirmation goes to the
 * subscribers of its message ID in the order they subscribed, each getting the message decoded
 * into its own message object, until one handler returns true. Messages nobody subscribed to are
 * dropped with a log line.
 */
public final class CMSubscribers extends AbstractToStringable
{
    private final CMManagerImpl m_mgr;
    private final ArrayList<CMSubscriber> m_list = new ArrayList<CMSubscriber>();

    public CMSubscribers(CMManagerImpl mgr)
    {
        m_mgr = mgr;
    }

    /**
     * Subscribes the handler to the ID of msg; msg is the prototype received messages are decoded
     * into. Subscribing the same handler with the same prototype again changes nothing.
     */
    public void addHandler(CMMessageHandler handler, Message msg)
    {
        synchronized (m_list)
        {
            for (int i = 0; i < m_list.size(); i++)
            {
                if (m_list.get(i).isSame(handler, msg))
                {
                    return;
                }
            }
            m_list.add(m_mgr.createCMSubscriber(handler, msg));
        }
    }

    /**
     * Subscribes the handler to the messages of a class: each received message is decoded into a
     * new instance of it, so a handler may keep the messages it gets.
     *
     * @throws com.telrebex.common.toolkit.bl.IllegalArgumentException if the class has no public
     *         constructor without arguments or is no Message
     */
    public void addHandler(CMMessageHandler handler, IClass msgClass)
    {
        final Message prototype;
        try
        {
            prototype = (Message)Class.forName(msgClass.getName()).getDeclaredConstructor().newInstance();
        }
        catch (Exception e)
        {
            throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Cannot create message " + msgClass.getName() + ": " + e);
        }
        final CMSubscriber sub = m_mgr.createCMSubscriber(handler, prototype);
        sub.setNewPerMessage();
        synchronized (m_list)
        {
            m_list.add(sub);
        }
    }

    public void clear()
    {
        synchronized (m_list)
        {
            m_list.clear();
        }
    }

    public void appendToUndecorated(StringBuffer sb, int indent)
    {
        synchronized (m_list)
        {
            sb.append(m_list.toString());
        }
    }

    void dispatchReceived(CMSessionImpl sess, int msgID, InputStream stream, EncodableInput in) throws CMException
    {
        final byte[] data;
        try
        {
            data = stream.readAll();
        }
        catch (IOException e)
        {
            throw CMException.convertToCMException(e);
        }
        final CMSubscriber[] subs = getSubscribers(msgID);
        for (int i = 0; i < subs.length; i++)
        {
            final Message msg = decode(sess, subs[i], data, in);
            if ((msg != null) && subs[i].getHandler().received(sess, msg))
            {
                return;
            }
        }
        logUnhandled(sess, "received", msgID, subs.length);
    }

    void dispatchBounced(CMSessionImpl sess, CMSessionSendInfo sent, int nCause, EncodableInput in)
    {
        final byte[] data = sent.m_data.toByteArray();
        final CMSubscriber[] subs = getSubscribers(sent.m_msgID);
        for (int i = 0; i < subs.length; i++)
        {
            final Message msg = decode(sess, subs[i], data, in);
            if ((msg != null) && subs[i].getHandler().bounced(sess, msg, nCause))
            {
                return;
            }
        }
        logUnhandled(sess, "bounced (" + nCause + ")", sent.m_msgID, subs.length);
    }

    void dispatchDelivered(CMSessionImpl sess, CMSessionSendInfo sent, EncodableInput in)
    {
        final byte[] data = sent.m_data.toByteArray();
        final CMSubscriber[] subs = getSubscribers(sent.m_msgID);
        for (int i = 0; i < subs.length; i++)
        {
            final Message msg = decode(sess, subs[i], data, in);
            if ((msg != null) && subs[i].getHandler().delivered(sess, msg))
            {
                return;
            }
        }
        logUnhandled(sess, "delivered", sent.m_msgID, subs.length);
    }

    private CMSubscriber[] getSubscribers(int msgID)
    {
        final ArrayList<CMSubscriber> result = new ArrayList<CMSubscriber>();
        synchronized (m_list)
        {
            for (int i = 0; i < m_list.size(); i++)
            {
                if (m_list.get(i).getMessageID() == msgID)
                {
                    result.add(m_list.get(i));
                }
            }
        }
        return result.toArray(new CMSubscriber[result.size()]);
    }

    /**
     * Decodes the bytes for one subscriber; null, after telling the handler, when that fails.
     */
    private Message decode(CMSessionImpl sess, CMSubscriber sub, byte[] data, EncodableInput in)
    {
        try
        {
            final Message msg = sub.prepare();
            in.setSource(new ByteArrayInputStream(data));
            msg.decode(in);
            return msg;
        }
        catch (Exception e)
        {
            if (sess.m_log.isPrintable(60))
            {
                sess.m_log.println(60, "Cannot decode message " + sub.getMessageID(), e);
            }
            sub.getHandler().error(sess, 1, 0);
            return null;
        }
    }

    private static void logUnhandled(CMSessionImpl sess, String what, int msgID, int nSubscribers)
    {
        if (sess.m_log.isPrintable(nSubscribers == 0 ? 50 : 20))
        {
            sess.m_log.println(nSubscribers == 0 ? 50 : 20, "Unhandled " + what + " message " + msgID + " (" + nSubscribers + " subscribers)");
        }
    }
}
