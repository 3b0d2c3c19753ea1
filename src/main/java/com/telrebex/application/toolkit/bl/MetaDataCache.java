package com.telrebex.application.toolkit.bl;

import com.telrebex.clientvdsc.toolkit.bl.AttributeConstraint;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnection;
import com.telrebex.clientvdsc.toolkit.bl.VDSCRow;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataLink;
import com.telrebex.common.toolkit.bl.datasource.DataObject;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.log.ILog;
import com.telrebex.common.toolkit.platform.Platform;

/**
 *<p/>
 * MetaDataCache helps speed up the process of reading metadata.
 *
 */
public class MetaDataCache
{
   /**
    * Created on the first reset, not here. Until a reset happens, seenObject reports nothing as
    * seen.
    */
   private TraversedObjects m_traversedObjects;
   /**
    * Holds whatever saveLinksFor stores, under the caller's key. Nothing in this class removes
    * entries, so they last as long as the cache.
    */
   private final IHashtable m_linksForObject = Platform.createHashtable();

   /**
    * Searches for stored links by the givin key. If not found then <code>null</code> is returned
    *
    * @param sKey    the unique key for looking up links
    * @return        the links object if found otherwise <code>null</code> is returned
    */
   public IHashtable getLinksFor(String sKey)
   {
           // Only saveLinksFor writes to this table, so every stored value is an IHashtable and
           // the cast holds.
           return (IHashtable)this.m_linksForObject.getItem(sKey);
   }

   /**
    * Sets links to a unique key.
    *
    * @param sKey     the unique key to store links with
    * @param links    the links object
    */
   public void saveLinksFor(String sKey, IHashtable links)
   {
           this.m_linksForObject.putItem(sKey, links);
   }

   /**
    * finds the parent row via the data object and link
    *
    * @param log    the log to write to
    * @param parentDataObject    the parent data object containing the parent row
    * @param link    the link with from/to attributes
    * @param row   the child row to find its parent for
    * @return    returns the parent row, also returns null if not found
    */
   private static DataRow findParentRow(ILog log, DataObject parentDataObject, DataLink link, DataRow row)
   {
           try
           {
                   // The link's "from" attribute lives on the parent object. The child row holds
                   // the matching value under the link's "to" attribute.
                   DataAttribute parentAttribute = link.getFrom();
                   String sText = row.getString(link.getTo().getName());
                   // A child with no value in the link attribute has no parent to look up, so no
                   // query is run.
                   if (sText != null)
                   {
                           // The child's value is passed as both ends of the constraint, so only
                           // parent rows holding that value are matched.
                           DataConstraint[] c1 = new DataConstraint[] {new AttributeConstraint(parentAttribute, sText, sText, true, true)};
                           DataQuery q = parentDataObject.createQuery(c1, parentAttribute, true);

                           DataRowSet results = q.getRowSet();
                           // When several parent rows match, only the first is returned.
                           if (results != null)
                                   return results.first();
                   }

           }
           catch (Exception e)
           {
                   // Any failure, including a failing query, is logged at level 70 and treated as
                   // "not found".
                   log.println(70, "Error trying to find parent row", e);
           }
           return null;
   }

   /**
    * Clears the set of traversed objects, creating it if needed.
    */
   private void resetSeenObjects()
   {
           // Both branches end with a reset, so a newly created set starts empty just like a
           // reused one.
           if (this.m_traversedObjects == null)
           {
                   this.m_traversedObjects = new TraversedObjects();
                   this.m_traversedObjects.resetSeenObjects();
           }
           else
                   this.m_traversedObjects.resetSeenObjects();
   }

   /**
    * checks to see if an object has been traversed previously
    *
    * @param log    the log to write to
    * @param object    the object to search for
    *
    * @return <code>true</code> if the object has been traverse otherwise <code>false</code>
    */
   private boolean seenObject(ILog log, Object object)
   {
           // Before the first reset there is no set, so nothing counts as seen.
           if (this.m_traversedObjects == null)
                   return false;
           else
                   return this.m_traversedObjects.seenObject(log, object);
   }

   /**
    * Finds a row from the parent table
    *
    * @param log    the log to write to
    * @param fromRow    the starting row to find the parent row with
    * @param findObjectName    the object containing the row to find
    * @param bReset    whether to clear the traversed object cache
    * @return    the resulting row or null if not found
    */
   private DataRow findRow(ILog log, DataRow fromRow, String findObjectName, boolean bReset)
   {
           DataObjectMetaData objectMetaData;
           DataLink link;
           if ((fromRow != null) && (findObjectName != null))
           {
                   try
                   {
                           // Assumes the row is a VDSCRow. Any other row type throws
                           // ClassCastException, which is caught below, logged, and gives null.
                           VDSCConnection connection = ((VDSCRow)fromRow).getConnection();
                           if (connection == null)
                           {
                                   // connection was lost
                                   log.println(70, "[findRow] fromRow:" + fromRow.toString() + " findObjectName:" + findObjectName + " bReset:" + bReset + " connection was lost.");
                                   return null;
                           }
                           // Only the outer call resets. Recursive calls pass false, so the seen
                           // set is shared across the whole upward walk.
                           if (bReset)
                                   resetSeenObjects();
                           // An object type already reported as seen is not searched again, which
                           // stops the walk from looping around cyclic links.
                           if (!seenObject(log, fromRow.getObjectMetaData()))
                           {
                                   objectMetaData = fromRow.getObjectMetaData();
                                   if (objectMetaData.getName().equals(findObjectName))
                                           return fromRow;
                                   else
                                   {
                                           objectMetaData = fromRow.getObjectMetaData();
                                           int linksCount = objectMetaData.getLinkCount();
                                           for (int linkIndex=0; linkIndex<linksCount; linkIndex++)
                                           {
                                                   link = objectMetaData.getLink(linkIndex);
                                                   // Only links of type 0 whose "to" end is this object
                                                   // are followed. These lead from the current row up
                                                   // to a parent object.
                                                   if (link.getLinkType() == 0)
                                                           if (link.getTo().getObjectMetaData() == objectMetaData)
                                                           {
                                                                   DataObject fromDataObject = connection.getObject(link.getFrom().getObjectMetaData().getName());
                                                                   // A missing parent makes findParentRow return null,
                                                                   // and findRow then returns null straight away, so
                                                                   // the loop moves on to the next link. The walk is
                                                                   // depth-first and the first hit wins.
                                                                   DataRow findRow = findRow(log, findParentRow(log, fromDataObject, link, fromRow), findObjectName, false);
                                                                   if (findRow != null)
                                                                           return findRow;
                                                           }
                                           }
                                   }
                           }

                   }
                   catch (Exception e)
                   {
                           // Errors are logged and reported as "not found" rather than thrown.
                           log.println(70, "Error trying to find row", e);
                   }
           }
           return null;
   }

   /**
    * Finds a row from the parent object
    *
    * @param log    the log to write to
    * @param fromRow    the starting row to find the parent row with
    * @param findObjectName    the object containing the row to find
    * @return    the resulting row or null if not found
    */
   private DataRow findRow(ILog log, DataRow fromRow, String findObjectName)
   {
           // Starts a fresh search, clearing the seen set left by any earlier search.
           return findRow(log, fromRow, findObjectName, true);
   }

}
