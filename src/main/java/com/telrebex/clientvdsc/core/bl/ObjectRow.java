/*
 * Represents one row of an object table, backed by an ObjectRecordReference in the object store,
 * with edits staged as strings in m_updates until they are applied. Reads go through getValue,
 * which checks staged edits first, then record offsets, then the record's calculated-attribute
 * cache, and finally linked rows resolved by initializeLinkedRow. Writes go through updateString,
 * then applyUpdates, which writes the record, indices and history. processUpdates then recomputes
 * calculated attributes, re-indexes them, fires row events and may commit. The pending edits,
 * invalid-calculation bits and per-link caches are per-row state, and initialize resets them
 * whenever the record changes. Methods take the row monitor first, then the record or object-store
 * monitor.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.AttributePath;
import com.telrebex.clientvdsc.toolkit.bl.FollowConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.core.bl.datasource.IndexedDataAttribute;
import com.telrebex.common.core.bl.vdsc.historystore.History;
import com.telrebex.common.core.bl.vdsc.objectstore.ObjectRecordReference;
import com.telrebex.common.toolkit.bl.IBitSet;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataAttributeConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataLink;
import com.telrebex.common.toolkit.bl.datasource.DataObjectEvent;
import com.telrebex.common.toolkit.bl.datasource.DataRowEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEventType;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataType;
import com.telrebex.common.toolkit.bl.datasource.config.LinkedAttribute;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Used to access an object row.
 */

public class ObjectRow extends Row implements ClientDataRow {

    /**
     * Marker put into m_updates for "explicitly set to null", so that a null entry can keep
     * meaning "not edited". Readers test it by identity (==), so only this instance is treated as
     * the marker.
     */
    private static final String s_null = "<NULL VALUE>";
    /**
     * Levels above 0 log events and changes. Levels above 1 also log every updateString and every
     * invalidated calculated attribute.
     */
    private static final int DEBUG = Platform.getDebugLevel( "VDSC" );

    /**
     * Bit i stands for attribute m_objectAttributeCount + i, and a set bit means its cached
     * calculated value is stale. The set is created lazily and cleared by processUpdates and
     * cancelUpdates.
     */
    private IBitSet m_invalidCalculatedAttributes;
    /**
     * Per-link hash code of the data object found for the link's source value, where 0 means none
     * was found. It is only filled for links whose source is an object attribute.
     */
    private int[] m_linkTo;
    /**
     * Per-link source value seen when the link was resolved, kept so the lookup can be retried
     * while m_linkTo is still 0.
     */
    private Object[] m_linkToValue;
    /**
     * Per-link flag that says whether m_linkTo and m_linkToValue hold a cached lookup.
     * clearLinkedRows resets it when the source attribute is edited.
     */
    private boolean[] m_linkToValueInitialized;
    /**
     * Per-link user object of the link's "from" table. It is only used when this row belongs to a
     * user object.
     */
    private UserObject[] m_linkedAttributeUserObject;
    /**
     * Per-link resolved target row. The entry may be null, or the object's shared null row, which
     * marks "no target" and is not re-resolved until cleared.
     */
    private ObjectRow[] m_linkedRow;
    /**
     * Non-null while the row is new and has not been through processUpdates. It selects the
     * "added" paths for history, indices and events.
     */
    private String m_newKey;

    private ObjectRecordReference m_record;
    /**
     * Snapshot, taken in applyUpdates, of which update attributes really changed. processUpdates,
     * updateCopyLinks and updateLinkedAttributes read it afterwards.
     */
    private boolean[] m_updated;
    /**
     * Pending values indexed by attribute. A null entry means untouched and s_null means set to
     * null.
     */
    private String[] m_updates;

    /**
     * Synchronized so the reference is read under the same monitor that setRecord and setOffset
     * write it under.
     */
    synchronized ObjectRecordReference getRecord() {
    	return m_record;
    }

    /**
     * Drops all staged edits and link caches, because they describe the previous record. m_record
     * and m_linkedAttributeUserObject are left as they are.
     */
    private void initialize() {
		m_newKey = null;
		m_updates = null;
		m_updated = null;
		m_invalidCalculatedAttributes = null;
		m_linkedRow = null;
		m_linkToValueInitialized = null;
		m_linkToValue = null;
		m_linkTo = null;
    }

    /**
     * Switching records discards staged edits and cached linked rows through initialize.
     */
    synchronized void setRecord( ObjectRecordReference record ) {
    	m_record = record;
    	initialize();
    }

    /**
     * Sizes m_updates for every update attribute, because a new row starts with every object
     * attribute staged.
     */
    private void initializeNewRow( String newKey )
            throws DataSourceException {
        m_newKey = newKey;
        m_updates = new String[m_object.m_updateAttributeCount];
        initializeNewRowValues();
    }

    /**
     * Only object attributes get defaults, so calculated slots stay null (not edited). The key
     * slot is written last, so it overrides any default. cancelUpdates also calls this to reset a
     * new row.
     */
    private void initializeNewRowValues()
            throws DataSourceException {
        int objectAttributeCount = m_object.m_objectAttributeCount;
        for( int i = 0; i < objectAttributeCount; i++ ) {
            m_updates[i] = m_object.m_objectInfo.getAttribute( i ).getDefault();
        }
        m_updates[m_object.m_keyAttributeIndex] = m_newKey;
    }

    /**
     * Creates an empty row with no record and nothing staged. A record is added later through
     * setRecord or setOffset.
     */
    ObjectRow( UserObject userObject )
            throws DataSourceException {
        super( userObject );
    }

    ObjectRow( MainObject object )
            throws DataSourceException {
        super( object );
    }

    /**
     * A null key gives a plain empty row, while a non-null key stages defaults plus the key as a
     * new row.
     */
    ObjectRow( UserObject userObject, String newKey )
            throws DataSourceException {
        super( userObject );
        if( newKey != null ) {
            initializeNewRow(newKey);
        }
    }

    ObjectRow( MainObject object, String newKey )
            throws DataSourceException {
        super( object );
        if( newKey != null ) {
            initializeNewRow(newKey);
        }
    }

    /**
     * Wraps an existing record directly, so all caches start out null.
     */
    ObjectRow( UserObject userObject, ObjectRecordReference record )
            throws DataSourceException {
        super( userObject );
        m_record = record;
    }

    ObjectRow( MainObject object, ObjectRecordReference record )
            throws DataSourceException {
        super( object );
        m_record = record;
    }

    /**
     * Copies the record reference but not the staged edits or caches. A new-key row without a
     * record therefore copies as an empty row with no key.
     */
    public synchronized ClientDataRow copy()
            throws DataSourceException {
        return m_record == null ? m_userObject != null
                ? new ObjectRow( m_userObject )
                : new ObjectRow( m_object )
                : m_userObject != null
                ? new ObjectRow( m_userObject, m_record.copy() )
                : new ObjectRow( m_object, m_record.copy() );
    }

    /**
     * Synchronization - object for this row or record.
     */
    synchronized int getHistoryType()
            throws DataSourceException {
        // With no record the type is 0. If the connection holds no data, superusers get 0 and
        // everyone else gets 3, which isDeleted treats as deleted. Otherwise the record's own
        // history type is used.
        return m_record != null
                ? m_object.m_connection.hasData()
                    ? m_record.getHistoryType()
                    : m_superUser
                    ? 0
                    : 3
                : 0;
    }

    /**
     * Synchronization - object for this row or record.
     */
    synchronized long getHistoryTime()
            throws DataSourceException {
        // The record's history offset decides the time: a negative offset gives -1, zero gives 0,
        // and a positive offset gives the time stored in that history entry.
        long time = 0;
        if( m_record != null ) {
            int offset = m_record.getHistory();
            if( offset < 0 ) {
                time = -1;
            } else if( offset > 0 ) {
                time = m_object.getHistoryStore().getHistory( offset ).getTime();
            }
        }
        return time;
    }

    /**
     * A row counts as deleted exactly when getHistoryType yields 3.
     */
    public boolean isDeleted()
            throws DataSourceException {
        return getHistoryType() == 3;
    }

    /**
     * Finds the target row of link linkIndex and caches it in m_linkedRow. The four cache arrays
     * are allocated together on first use, sized by the object's link count. The source value is
     * turned into a data object whose hash code acts as the target key ("linkTo"). Only links
     * whose source is an object attribute are cached, because only those are reset by
     * clearLinkedRows when updateString edits them.
     */
    private void initializeLinkedRow( int linkIndex )
            throws DataSourceException, VScriptException {
        int linkedAttributeLinkCount = m_object.m_linkedAttributeLinkCount;
        if( m_linkedRow == null ) {
            m_linkedRow = new ObjectRow[linkedAttributeLinkCount];
        }
        if( m_linkToValueInitialized == null ) {
            m_linkToValueInitialized = new boolean[linkedAttributeLinkCount];
        }
        if( m_linkToValue == null ) {
            m_linkToValue = new Object[linkedAttributeLinkCount];
        }
        if( m_linkTo == null ) {
            m_linkTo = new int[linkedAttributeLinkCount];
        }

        // Get "linkTo" offet.
        boolean isObjectAttribute;
        Object value;
        int linkTo;
        // Cached path: if the earlier lookup found nothing (0), the lookup is retried from the
        // stored value, so a target that appeared later is picked up.
        if( m_linkToValueInitialized[linkIndex] ) {
		    // A null row may already have an hash code.
            linkTo = m_linkTo[linkIndex];
            if( linkTo == 0 ) {
                Object dataObject = m_object.getDataObject( m_linkToValue[linkIndex] );
                if( dataObject != null ) {
                    linkTo = dataObject.hashCode();
                }
	            if( linkTo != 0 ) {
                    m_linkTo[linkIndex] = linkTo;
	            }
            }
        } else {
            // Indices below m_objectAttributeCount are stored attributes. Calculated or linked
            // sources can change without clearLinkedRows, so their lookup is never cached.
            isObjectAttribute = m_object.m_linkedAttributeToIndex[linkIndex] <
                    m_object.m_objectAttributeCount
                    ? true
                    : false;
            value = getValue( m_object.m_linkedAttributeToIndex[linkIndex] );
            if( isObjectAttribute ) {
                m_linkToValue[linkIndex] = value;
            }
            Object dataObject = m_object.getDataObject( value );
            linkTo = dataObject == null ? 0 : dataObject.hashCode();
            if( isObjectAttribute ) {
                m_linkTo[linkIndex] = linkTo;
                m_linkToValueInitialized[linkIndex] = true;
            }
        }

        // If new linkTo offset is null and the target row is already null, we
        // can skip all the following work.  Null rows for object attributes
        // are allowed.  For these we also keep the value of the linked attribute
        // so we can see when it changes and update the row.
        ObjectRow row = m_linkedRow[linkIndex];
        // Resolution is skipped once the null row is cached, and also when linkTo is 0 while a
        // real row is held, which keeps that row. With linkTo 0 and no row, the code falls through
        // to store the null row (FDR) or null.
        if( ( linkTo != 0 || row == null )  && row != m_object.getNullRow() ) {

            if( linkTo != 0 ) {
                DataLink link = m_object.m_linkedAttributeLink[linkIndex];

                // Get "from" table.  Most of the time it will already be cached.
                String fromObjectName;
                MainObject[] linkedAttributeObjects = m_object.m_linkedAttributeObject;
		        int[] linkedAttributeFromIndex = m_object.m_linkedAttributeFromIndex;
                MainObject fromObject = linkedAttributeObjects[linkIndex];
                // The "from" table and the attribute's index in it are cached in arrays on
                // m_object, so every row of this table shares them. Outside a user object, the
                // table is looked up on the row's connection.
                if( fromObject == null && m_userObject == null ) {
                    fromObjectName = link.getFrom().getObjectMetaData().getName();
                    fromObject = (MainObject)m_connection.getObject( fromObjectName );
                    linkedAttributeObjects[linkIndex] = fromObject;
		            linkedAttributeFromIndex[linkIndex] = fromObject.indexOf( link.getFrom() );
                } else {
                    fromObjectName = null;
                }
                UserObject fromUserObject = null;
                // Inside a user object, the from user object is looked up by name on the user
                // connection, and its m_object fills the shared cache if it is still empty.
                if( m_userObject != null ) {
                    if( m_linkedAttributeUserObject == null ) {
                        m_linkedAttributeUserObject = new UserObject[linkedAttributeLinkCount];
                    }
                    fromUserObject = m_linkedAttributeUserObject[linkIndex];
                    if( fromUserObject == null ) {
                        String fromUserObjectName = fromObjectName == null
                                ? link.getFrom().getObjectMetaData().getName()
                                : fromObjectName;
                        fromUserObject =
                                (UserObject)m_userObject.m_connection.getObject(fromUserObjectName);
                        m_linkedAttributeUserObject[linkIndex] = fromUserObject;
                    }
                    if( fromObject == null ) {
                        fromObject = fromUserObject.m_object;
                        linkedAttributeObjects[linkIndex] = fromObject;
		                linkedAttributeFromIndex[linkIndex] = fromObject.indexOf(
                                link.getFrom());
                    }
                }

                // If we already have a row, check that the from-value matches the
                // linkTo.  If not, clear the row, it is not applicable any more.
                // If we do not have a row for the new linkTo offset, try getting it.
                // If on the other hand the linkTo is null, we just keep it
                // (which will be the null row for an FDR connection).
                if( row != null ) {

                    // The target record is read under its store's lock. A held row that is
                    // deleted, or whose "from" value no longer equals linkTo, is dropped and
                    // looked up again.
                    synchronized( fromObject.getObjectStore() ) {
                        if( row.isDeleted() ||
                                linkTo != row.m_record.getValue(linkedAttributeFromIndex[linkIndex])) {
                            row = null;
                        }
                    }
                }
                if( row == null ) {
                    row = (ObjectRow)fromObject.findRow( link.getFrom(),
                            fromUserObject, Platform.createInteger( linkTo ) );
                }
            }
            // When no row is found, FDR connections store the null row so later calls skip the
            // lookup, and other connections store null so later calls retry.
            m_linkedRow[linkIndex] =
                    row == null
                    ? m_object.m_connection.isFDR()
                        ? m_object.getNullRow()
                        : null
                    : row;
        }
    }

    /**
     * Invalidates every link whose source is the edited attribute, so the next read resolves it
     * from the new value. All four arrays are allocated together, so checking m_linkedRow is
     * enough.
     */
    private void clearLinkedRows( int attributeIndex ) {
        if( m_linkedRow != null ) {
            int[] attributeIndexes = m_object.m_linkedAttributeToIndex;
            int numberOfLinks = m_linkedRow.length;
            for( int i = 0; i < numberOfLinks; i++ ) {
                if( attributeIndexes[i] == attributeIndex ) {
                    m_linkedRow[i] = null;
                	m_linkToValueInitialized[i] = false;
                    m_linkToValue[i] = null;
                    m_linkTo[i] = 0;
                }
            }
        }
    }

    /**
     * Follows an attribute path from position ii, which advances by 2 per hop. While more of the
     * path follows (ii + 3 < length), the named attribute must be a linked attribute, and the call
     * recurses into its target row. For example, a 5-part path follows one link at ii 0 and reads
     * the value at ii 2. A missing target, the null row, or a non-linked attribute gives null.
     */
    private String getString( AttributePath p, int ii )
            throws DataSourceException, VScriptException {
        String result = null;
        String attributeName = p.getAttributeName( ii, ii + 3 );
        int attributeIndex = m_object.indexOf( attributeName );
        if( ii + 3 < p.getPathLength() ) {
            int linkAttributeIndex = attributeIndex -
                    m_object.m_updateAttributeCount;
            if( linkAttributeIndex <
                    m_object.m_linkedAttributeCount ) {
                int linkIndex = m_object.m_linkedAttributeLinkIndex[linkAttributeIndex];
                initializeLinkedRow( linkIndex );
                ObjectRow row = m_linkedRow[linkIndex];
                if( row == null || row == m_object.getNullRow() ) {
                    result = null;
                } else {
                    result = row.getString( p, ii + 2 );
                }
            }
        } else {
            result = getString( attributeIndex, null );
        }
        return result;
    }

    /**
     * Returns the string value of the attribute at the given index.  If the
     * index is -1, the name is parsed as an attribute path and followed.
     */
    String getString( int index, String name )
            throws DataSourceException, VScriptException {
        String result;
        // Path names must parse into an odd number of parts, at least 3. A single part and an
        // empty or even-length result throw different errors.
        if( index == -1 ) {
            String[] parts = AttributePath.parse( name );
            int l = parts.length;
            if( l == 1 ) {
                throw new DataSourceException( 196627,
                        m_object.m_name, name );
            }
            if( l == 0 || (l % 2) == 0 ) {
                throw new DataSourceException( 983056,
                        name );
            }
            AttributePath p = new AttributePath( parts );
            result = getString( p, 0 );
        } else {
            // Stored values arrive as IInteger string offsets, whose hashCode is passed to
            // offset2string as the offset. Staged values are already Strings, and anything else
            // becomes null.
            Object value = getValue( index );
            result = value instanceof String ? (String)value :
                    value instanceof IInteger
                    ? m_object.m_connection.offset2string( value.hashCode() )
                    : null;
        }
        return result;
    }

    /**
     * Synchronized mostly because we do the getCalculatedAttribute.  This must
     * be locked along with the record.
     */
    private synchronized Object getValue( int index )
            throws DataSourceException, VScriptException {
        Object result;
        int objectAttributeCount = m_object.m_objectAttributeCount;
        int updateAttributeCount = m_object.m_updateAttributeCount;
        DataAttribute da = m_object.m_objectInfo.getAttribute( index );
        if( m_updates != null && index < updateAttributeCount ) {
            result = m_updates[index];
        } else {
            result = null;
        }
        if( result != null ) {
            if( result == s_null ) {
                result = null;
            }
        } else if( index < objectAttributeCount ) {
            if ( m_record != null ) {
                result = m_record;
                synchronized( result ) {
                    checkIfRowDeletedOrLeaseExpired();
                    result = Platform.createInteger( m_record.getValue( index ) );
                }
            }
        } else {
	        int calculatedAttributeTableIndex =
                m_objectStore.calculatedAttributeIndex( index );
            boolean isCalculated = false;
	        // The cache is used only with a record present and the attribute not marked invalid.
	        // Invalid attributes are recomputed here but stored later, by applyUpdates and
	        // processCalculatedAttributes.
	        if( calculatedAttributeTableIndex != 0 && m_record != null ) {
                isCalculated = ((m_invalidCalculatedAttributes)==null||
                        !m_invalidCalculatedAttributes.getItem(index - objectAttributeCount));
            }
            boolean isCached = isCalculated;
            if( isCalculated ) {
                synchronized( m_record ) {

                    // Check if row is deleted or lease expired before we go back to
                    // the object store for another value.
                    checkIfRowDeletedOrLeaseExpired();

                    int value = m_record.getCalculatedAttribute(calculatedAttributeTableIndex);
                    if ( value != -1 ) {
                        result = Platform.createInteger(value);
                    } else {
                        isCached = false;
                    }
                }
            }
            if( !isCached ) {

                // Could be either an object attribute or one coming from a
                // linked attribute.
                if( index < updateAttributeCount ) {
                    result = m_object.getValue( da, this );
                } else {
                    int linkAttributeIndex = index - updateAttributeCount;
                    int linkIndex = m_object.m_linkedAttributeLinkIndex[linkAttributeIndex];
                    initializeLinkedRow( linkIndex );
                    ObjectRow row = m_linkedRow[linkIndex];
                    if( row == null || row == m_object.getNullRow() ) {
                        result = null;
                    } else {
                        int[] linkAttributs = m_object.m_linkedAttributeLinkAttribute;
                        // -1 means the attribute's index in the target table has not been found
                        // yet. It is resolved once and shared on m_object.
                        if( linkAttributs[linkAttributeIndex] == -1 ) {
                            linkAttributs[linkAttributeIndex] = m_object
                                    .m_linkedAttributeObject[linkIndex]
                                    .indexOf( ((LinkedAttribute)da).getAttribute() );
                        }
                        result = row.getValue( linkAttributs[linkAttributeIndex] );
                    }
                }
            }

            if( isCalculated && !isCached ) {
                synchronized( m_record ) {

                    // Same as above, but this time we are storing a value back
                    // so the row must not be deleted or the lease expired.
                    checkIfRowDeletedOrLeaseExpired();
                    m_record.setCalculatedAttribute( index,
                            m_object.m_isAttributeTrimmable[index],
                            calculatedAttributeTableIndex, result );
                }
            }
        }
        return result;
    }

    /**
     * Stages a string edit for an update attribute. Trimmable values are trimmed, and an empty
     * result becomes null. Null becomes s_null, but only for superusers or nullable attributes;
     * otherwise it throws. Non-modifiable attributes reject non-superusers. For example, "  " on a
     * trimmable nullable attribute is staged as s_null. An edit equal to the staged value does
     * nothing.
     */
    public synchronized void updateString( int index, String value )
            throws DataSourceException {
        if( DEBUG > 1 ) {
            Platform.println( m_object.m_name + ":" +
                    Platform.toString( m_record ) + ": updateString: " +
                    m_object.m_objectInfo.getAttribute( index ).getName() + "=" +
                    ( value == null ? s_null : value ) );
        }
        int updateAttributeCount = m_object.m_updateAttributeCount;
        if( index < updateAttributeCount ) {
            if( value != null && m_object.m_isAttributeTrimmable[index] ) {
                value = value.trim();
            }
            if( "".equals( value ) ) {
                value = null;
            }
            if( value == null ) {
                if( !m_superUser && !m_object.m_isAttributeNullable[index] ) {
                    throw new DataSourceException( 196610 );
                }
                value = s_null;
            }
            if( m_superUser || m_object.m_isAttributeModifiable[index] ) {
                if( m_updates == null || !value.equals( m_updates[index] ) ) {
		            int objectAttributeCount = m_object.m_objectAttributeCount;
		            // With nothing staged yet for an object attribute, the value is compared with
		            // the record, where offset 0 is null and offset -1 means no record. An
		            // unchanged value returns early, so no edit is staged.
		            if( ( m_updates == null || m_updates[index] == null ) &&
                            index < objectAttributeCount ) {
		                int oldOffset = -1;
		                if( m_record != null ) {
		                	synchronized( m_record ) {
		                        checkIfRowDeletedOrLeaseExpired();
		    			        oldOffset = m_record.getValue( index );
		         			}
		        		}
                        if( ( oldOffset == 0 && value == s_null )
		                		|| (oldOffset > 0 && value.equals( m_object.m_connection.
		                				offset2string(oldOffset )))) {
		        			return;
		    			}
                        if( DEBUG > 0 && oldOffset >= 0 ) {
                            Platform.println( m_object.m_objectInfo.getAttribute( index ).getName()
                                    + ": updateString: new value=" + value
                                    + ", old value=" + m_object.m_connection.offset2string( oldOffset ) );
                        }
		            }
                    if( m_updates == null ) {
                        m_updates = new String[updateAttributeCount];
                    }
                    // After staging, links sourced from this attribute are reset, and every
                    // calculated attribute that depends on it is marked stale.
                    m_updates[index] = value;
                    if( index < objectAttributeCount ) {
                        clearLinkedRows( index );
                    }
                    invalidateCalculatedAttributes( index );
                }
            } else {
                throw new DataSourceException( 196609 );
            }
        } else {
            throw new DataSourceException( 196609 );
        }
    }

    /**
     * Walks the set bits of the attribute's dependency set, starting at m_objectAttributeCount.
     * Each found bit is marked invalid, which recurses into that attribute's own dependents.
     * nextSetItem returning -1 ends the loop.
     */
    private void invalidateCalculatedAttributes( int index )
            throws DataSourceException {
        IBitSet dependencies =  m_object.m_dependencies[index];
        for( int ii = m_object.m_objectAttributeCount; ii > 0; ) {
            ii = dependencies.nextSetItem( ii );
            if( ii != -1 ) {
                invalidateCalculatedAttribute( ii++ );
            }
        }
    }

    /**
     * Recurses only the first time a bit is set, so dependency cycles and shared dependents stop
     * after one visit. The bit set is sized by the calculated-attribute count and created on first
     * use.
     */
    void invalidateCalculatedAttribute( int index )
            throws DataSourceException {
        if( m_invalidCalculatedAttributes == null ) {
            m_invalidCalculatedAttributes = Platform.createBitSet(
                    m_object.m_calculatedAttributeCount );
        }
        int calculatedIndex = index - m_object.m_objectAttributeCount;
        if( !m_invalidCalculatedAttributes.getItem( calculatedIndex ) ) {
            m_invalidCalculatedAttributes.setItem( calculatedIndex );
            if( DEBUG > 1 ) {
                Platform.println( "invalidateCalculatedAttribute: " +
                        m_object.m_objectInfo.getAttribute( index ).getName() );
            }
            invalidateCalculatedAttributes( index );
        }
    }

    /**
     * Reports whether staging really changes the attribute compared with the record. For an object
     * attribute, s_null counts when the stored offset is not 0. A string counts when the stored
     * value differs, or when there is no stored value (offset 0 or -1). For example, staging "abc"
     * over offset 0 gives true. A staged calculated value always counts, while an unstaged one
     * counts if it is marked invalid. A null m_updates gives false.
     */
    public synchronized boolean isUpdated( int index )
            throws DataSourceException {
        boolean result = false;
        if( m_updates != null && index < m_object.m_updateAttributeCount ) {
            int objectAttributeCount = m_object.m_objectAttributeCount;
	        String value = m_updates[index];
            if( value != null ) {
	            if( index < objectAttributeCount ) {
                    int oldOffset = -1;
		            if( m_record != null ) {
		            	synchronized( m_record ) {
		                    checkIfRowDeletedOrLeaseExpired();
		    		        oldOffset = m_record.getValue( index );
		     			}
		    		}
                    result = value == s_null ? oldOffset != 0
                            : oldOffset > 0 ? !value
                    	    .equals( m_object.m_connection.offset2string( oldOffset )) : true;
	            } else {
                    result = true;
	            }
            } else if( index >= objectAttributeCount && m_invalidCalculatedAttributes != null ) {
                result = m_invalidCalculatedAttributes.getItem(index - objectAttributeCount);
            }
        }
        return result;
    }

    /**
     * A non-null slot means the record is still in that index. The record is removed from each
     * index that covers da, and the slot is nulled so later attributes do not remove it twice and
     * addToIndices knows to re-add it.
     */
    private void removeFromIndices( ObjectIndex[] indices, DataAttribute da )
            throws DataSourceException {
        int indexCount = indices.length;
        for( int i = 0; i < indexCount; i++ ) {
            ObjectIndex oi = indices[i];
            if( oi != null ) {
                int attributesInIndex = oi.getAttributeCount();
                 for( int ii = 0; oi != null && ii < attributesInIndex; ii++ ) {
                    if( da == oi.getAttribute( ii ) ) {
                        oi.remove( m_record );
                        oi = null;
                        indices[i] = null;
                    }
                }
            }
        }
    }

    /**
     * Inserts the record into each index whose slot is null, whose calculated flag matches
     * containsCalculated, and which covers da. Filling the slot prevents a second insert. For a
     * new row every slot starts null, so each matching index is filled.
     */
    private void addToIndices( ObjectIndex[] indices, DataAttribute da,
            boolean containsCalculated )
            throws DataSourceException {
        int indexCount = indices.length;
        for( int i = 0; i < indexCount; i++ ) {
            if( indices[i] == null ) {
                ObjectIndex oi = m_object.getIndex( i );
                if( containsCalculated == oi.containsCalculatedAttributes() ) {
                    int attributesInIndex = oi.getAttributeCount();
                    for( int ii = 0; oi != null && ii < attributesInIndex; ii++ ) {
                        if( da == oi.getAttribute( ii ) ) {
                            oi.insert( m_record );
                            indices[i] = oi;
                            oi = null;
                        }
                    }
                }
            }
        }
    }

    /**
     * FDR connections defer the post-processing to a later processUpdates. Any failure is rethrown
     * wrapped as a DataSourceException.
     */
    public void applyUpdates()
            throws DataSourceException {
        try {
            applyUpdates( m_object.m_connection.isFDR() );
        } catch( Exception ex ) {
            throw DataSourceException.wrap( ex, "applyUpdates", this );
        }
    }

    /**
     * Writes staged edits into the record under the object-store lock. It snapshots m_updated,
     * takes an existing record out of affected indices, and creates the record if needed. It then
     * writes values, clears dependent cached calculations and records history. Finally it
     * invalidates stale calculations and re-adds the record to non-calculated indices.
     * Non-deferred calls then run processUpdates and push linked-attribute updates.
     */
    synchronized void applyUpdates( boolean deferred )
            throws DataSourceException, VScriptException {
        if( m_updates != null || m_invalidCalculatedAttributes != null ) {
            int attributeCount = m_object.m_attributeCount;
            int objectAttributeCount = m_object.m_objectAttributeCount;
            int updateAttributeCount = m_object.m_updateAttributeCount;
            boolean newKey = m_newKey != null;
            synchronized( m_objectStore ) {

                // Records are stored below, so the row must not be deleted
                // and the lease must still be valid.
                checkIfRowDeletedOrLeaseExpired();

                if( m_updated == null ) {
                    m_updated = new boolean[updateAttributeCount];
                }
                // isUpdated returns false whenever m_updates is null, so any true entry here has
                // m_updates allocated.
                for( int i = 0; i < updateAttributeCount; i++ ) {
                    m_updated[i] = isUpdated( i );
                }

                ObjectIndex[] indices = new ObjectIndex[m_object.getIndexCount()];
                if( !newKey ) {

                    // Create index vector.
                    int indexCount = indices.length;
                    for( int i = 0; i < indexCount; i++ ) {
                        indices[i] = m_object.getIndex( i );
                    }

                    // Remove record from table indices.
                    for( int i = 0; i < updateAttributeCount; i++ ) {
                        if( m_updated[i] ) {
                            removeFromIndices( indices,
                                    m_object.m_objectInfo.getAttribute( i ) );
                        }
                    }

                    // Remove calculated columns from table indices.
                    if( m_invalidCalculatedAttributes != null ) {
                        for( int i = objectAttributeCount; i < attributeCount; i++ ) {
                            if( m_invalidCalculatedAttributes.getItem( i - objectAttributeCount ) ) {
                                removeFromIndices( indices,
                                        m_object.m_objectInfo.getAttribute( i ) );
                            }
                        }
                    }
                }

                // Create the record, save the new value.
                if( m_record == null ) {
                    m_record = m_objectStore.addRecord();
                }

                History history = null;
                for( int i = 0; i < updateAttributeCount; i++ ) {
                    if( m_updated[i] ) {
                        String value = m_updates[i];
                        // An update-range calculated attribute can be flagged only because it is
                        // invalid, with nothing staged, so a null value is skipped.
                        if( value != null ) {
	                        if( value == s_null ) {
	                            value = null;
	                        }
                            m_record.updateString( i, value );
                            m_record.clearDependants( m_object.m_dependencies[i] );
                            if( i < objectAttributeCount ) {

                                // One history entry per apply, created only when the row has a
                                // user and an object attribute changed. Its type is 1 for a
                                // new-key row and 2 otherwise, and it then receives the offsets of
                                // every object attribute.
                                if( history == null && hasUser() ) {
                                    history = m_object.getHistoryStore().addHistory();
                                    history.setType( newKey ? (byte) 1 : (byte) 2 );
                                    history.setRecord( m_record );
                                    history.setUser( getUser() );
                                    history.setTime( m_object.m_connection.getCurrentTime() );
                                }

                                if( history != null ) {
                                    history.setModified(i, true);
                                }
                            }
                        }
                    }
                }

                // Create history for all row attributes.
                if( history != null ) {
                    for( int i = 0; i < objectAttributeCount; i++ ) {
                        history.setValue( i, m_record.getValue( i ) );
                    }
                    m_record.printHistory( history );
                }

                // Invalidate calculated attributes.
                if( m_invalidCalculatedAttributes != null ) {
                    for( int i = objectAttributeCount; i < attributeCount; i++ ) {
                        if( m_invalidCalculatedAttributes.getItem( i - objectAttributeCount ) ) {
                            m_record.invalidateCalculatedAttribute( i );
                            m_record.clearDependants( m_object.m_dependencies[i] );
                        }
                    }
                }

                for( int i = 0; i < objectAttributeCount; i++ ) {
                    if( newKey || m_updated[i] ) {
                        addToIndices( indices,
                                m_object.m_objectInfo.getAttribute( i ), false );
                    }
                }

                // A new row without a history entry gets history offset 0, which getHistoryTime
                // reports as time 0.
                if( newKey && history == null ) {
                    m_record.setHistory( 0 );
                }

                // When deferred, only the staged strings are dropped. m_updated, m_newKey and the
                // invalid bits stay set for processUpdates to read.
                if( deferred ) {
                    m_updates = null;
                } else {
                    processUpdates( false );
                    updateLinkedAttributes(m_updated);
                }
            }
        }
    }

    /**
     * Finishes an update: clears m_newKey, propagates copy links (skipped for FDR), fills uncached
     * calculated attributes, and adds the record to indices that contain calculated attributes. It
     * then clears the pending state. Non-superusers get a row added/modified event carrying the
     * key; superusers with a user object get an object-level event instead. Events fire after the
     * store lock is released, followed by an optional validate and commit.
     */
    void processUpdates( boolean fdr )
            throws DataSourceException, VScriptException {
        if( m_updates != null || m_invalidCalculatedAttributes != null || fdr ) {
            int attributeCount = m_object.m_attributeCount;
            int objectAttributeCount = m_object.m_objectAttributeCount;
            int updateAttributeCount = m_object.m_updateAttributeCount;
            boolean newKey = m_newKey != null;
            if( newKey ) {
                m_newKey = null;
            }

            DataRowEvent rEvent = null;
            synchronized( m_objectStore ) {

                checkIfRowDeletedOrLeaseExpired();
                if( !fdr ) {
                    updateCopyLinks();
                }
                processCalculatedAttributes();

                // Add the record to the indices that contain calculated
                // attributes.
                ObjectIndex[] indices = new ObjectIndex[m_object.getIndexCount()];
                for( int i = 0; i < attributeCount; i++ ) {
                    // With fdr or a new key every attribute is considered. Otherwise only changed
                    // update attributes and invalid calculated attributes are considered.
                    if( fdr  || newKey ||
                            i < updateAttributeCount && m_updated[i] ||
                            (i >= objectAttributeCount &&
                            m_invalidCalculatedAttributes != null &&
                            m_invalidCalculatedAttributes.getItem( i - objectAttributeCount ))) {
                        addToIndices( indices,
                                m_object.m_objectInfo.getAttribute( i ), true );
                    }
                }

                // Clear changes.
                m_updates = null;
                m_invalidCalculatedAttributes = null;

                // Conditionally fire events.
                if( !fdr ) {
                    if( !m_superUser ) {
                        rEvent = new DataRowEvent(
                                newKey ? DataSourceEventType.ROW_ADDED
                                : DataSourceEventType.ROW_MODIFIED,
                                m_object.m_objectInfo,
                                m_record.getString( m_object.m_keyAttributeIndex ),
                                this );
                    } else if( m_userObject != null ) {
                        m_userObject.m_connection.addEvent( new DataObjectEvent(
                                m_object.m_objectInfo ) );
                    }
                }
            }
            if( rEvent != null ) {
                if( DEBUG > 0 ) {
                    m_object.m_connection.getWrapperLog().println(
                            "Event=" + Platform.toString( rEvent ) );
                    printRow( "processUpdates" );
                }
                m_object.m_connection.fireDataSourceEvent( rEvent );
                if( m_autoCommit ) {
                    if( !m_superUser ) {
                        m_object.m_connection.validate( false );
                    }
                    m_object.m_connection.commit();
                }
            }
        }
    }

    /**
     * A null array means every update attribute is treated as changed. Otherwise only flagged ones
     * are, and each flag is reset as it is used. The gathered linked attributes are then updated
     * through info.
     */
    private void updateLinkedAttributes( boolean[] updated )
            throws VScriptException, DataSourceException {
        LinkedAttributeUpdateInfo info = new LinkedAttributeUpdateInfo();
        int updateAttributeCount = m_object.m_updateAttributeCount;
        for( int i = 0; i < updateAttributeCount; i++ ) {
            if( updated == null ) {
                addLinkedAttributes( info, i );
            } else if( updated[i] ) {
                m_updated[i] = false;
                addLinkedAttributes( info, i );
            }
        }
        info.updateLinkedAttributes(this);
    }

    /**
     * An existing row simply drops its staged edits. A new row is restaged with defaults and its
     * key, so it stays new.
     */
    public synchronized void cancelUpdates()
            throws DataSourceException {
        checkIfRowDeletedOrLeaseExpired();
        if( m_newKey == null ) {
            m_updates = null;
        } else {
            initializeNewRowValues();
        }
        m_invalidCalculatedAttributes = null;
    }

    /**
     * Only rows without a new key are deleted; for new rows this does nothing. With a user, the
     * record is kept and a type-3 history entry with all object attribute offsets is added.
     * Without a user, the record is removed from the data. Events follow the same superuser rule
     * as processUpdates, then autocommit runs, then linked attributes are refreshed for all update
     * attributes.
     */
    public void delete()
            throws DataSourceException {
        if( m_newKey == null ) {
            try {
                DataRowEvent rEvent = null;
                synchronized( m_objectStore ) {
                    checkIfRowDeletedOrLeaseExpired();
                    if( hasUser() ) {
                        History history = m_object.getHistoryStore().addHistory();
                        history.setType( (byte) 3 );
                        history.setRecord( m_record );
                        history.setUser( getUser() );
                        history.setTime( m_object.m_connection.getCurrentTime() );
                        int objectAttributeCount = m_object.m_objectAttributeCount;
                        for( int i = 0; i < objectAttributeCount; i++ ) {
                            history.setValue( i, m_record.getValue( i ) );
                        }
                        m_record.printHistory( history );
                    } else {
                        m_object.removeData( m_record );
                    }
                    if( m_superUser ) {
                        if (m_userObject != null) {
                            m_userObject.m_connection.addEvent( new DataObjectEvent(
                                    m_object.m_objectInfo ) );
                        }
                    } else {
                        rEvent = new DataRowEvent(
                                DataSourceEventType.ROW_DELETED,
                                m_object.m_objectInfo,
                                m_record.getString( m_object.m_keyAttributeIndex ),
                                null );
                    }
                }
                if( rEvent != null ) {
                    if( DEBUG > 0 ) {
                        m_object.m_connection.getWrapperLog().println(
                                "Event=" + Platform.toString( rEvent ) );
                    }
                	m_object.m_connection.fireDataSourceEvent( rEvent );
                }
                if( m_autoCommit ) {
                    if( !m_superUser ) {
                        m_object.m_connection.validate( false );
                    }
                    m_object.m_connection.commit();
                }
                updateLinkedAttributes( null );
            } catch( Exception ex ) {
                throw DataSourceException.wrap( ex, "delete", this );
            }
        }
    }

    /**
     * Hashes by record offset, with 0 when there is no record.
     */
    public synchronized int hashCode() {
        return m_record == null ? 0 : m_record.getOffset();
    }

    /**
     * Requires super.equals and equal records. A row without a record is not equal to anything.
     */
    public synchronized boolean equals( Object o ) {
        return super.equals( o ) && m_record != null && m_record.equals(
                ((ObjectRow)o).m_record );
    }

    /**
     * Recomputes every calculated slot whose record cache is -1 and stores the result. For
     * update-range attributes m_updated is also set, so processUpdates re-adds the record to
     * indices covering them.
     */
    private void processCalculatedAttributes()
            throws DataSourceException, VScriptException {
        int attributeCount = m_object.m_attributeCount;
        int objectAttributeCount = m_object.m_objectAttributeCount;
        int updateAttributeCount = m_object.m_updateAttributeCount;
        for( int ii = objectAttributeCount; ii < attributeCount; ii++ ) {
            int calculatedAttribute = m_objectStore.calculatedAttributeIndex( ii );
            if( calculatedAttribute != 0 ) {
                if( m_record.getCalculatedAttribute( calculatedAttribute ) == -1 ) {
		            Object result;
		            if( ii < updateAttributeCount ) {
			            if( m_updated != null ) {
                            m_updated[ii] = true;
                        }
			            result = m_object.getValue(
			            		m_object.m_objectInfo.getAttribute( ii ), this );
                    } else {
			            result = getValue( ii );
		            }
                    m_record.setCalculatedAttribute( ii,
                            m_object.m_isAttributeTrimmable[ii],
                            calculatedAttribute, result );
                }
            }
        }
    }

    /**
     * For each type-1 link whose source attribute is in this object and changed, the new value is
     * copied into the "to" attribute of every target row. Targets are found through the type-0
     * link from this object to the target object, and a missing link throws. The lookup goes
     * through m_userObject's connection, so a user object must be set.
     */
    private void updateCopyLinks()
            throws DataSourceException, VScriptException {
        int linkCount = m_object.m_objectInfo.getLinkCount();
        for( int i = 0; i < linkCount; i++ ) {
            DataLink l = m_object.m_objectInfo.getLink( i );
            if( l.getLinkType() == 1 ) {
                DataAttribute from = l.getFrom();
                if( from.getObjectMetaData() == m_object.m_objectInfo ) {
                    String value;
                    int index = m_object.indexOf( from );
                    if (m_updated[index]) {
                        value = m_updates[index];
                        if( value == s_null ) {
                            value = null;
                        }
	                    DataAttribute to = l.getTo();

                        // Find link.
                        boolean found = false;
                        DataLink lo = null;
                        int linkCount1 = m_object.m_objectInfo.getLinkCount();
                        for( int ii = 0; !found && ii < linkCount1; ii++ ) {
                            lo = m_object.m_objectInfo.getLink( ii );
                            int linkType = lo.getLinkType();
                            found = linkType == 0 &&
                                    lo.getFrom().getObjectMetaData() == m_object.m_objectInfo &&
                                    lo.getTo().getObjectMetaData() ==
                                    to.getObjectMetaData();
                        }
                        if( !found ) {
                            throw new DataSourceException( 983048, "object",
                                    m_object.m_name, to.getObjectMetaData().getName() );
                        }
                        ObjectRow row = null;
                        FollowConstraint fc = (FollowConstraint)getFollowConstraint( lo );

                	    // Set copy link to value.
                        UserObject uo = (UserObject)
                                m_userObject.m_connection.getObject( to.getObjectMetaData().getName());
                	    RowSet rs = new RowSet( uo.m_object.createCursor( uo,
                                fc.getAttribute(), null, true,
                                new DataAttributeConstraint[] { fc } ) );

                	    // All matching rows are gathered and the row set is closed in finally
                	    // before any target is modified. Each target then stages the value and
                	    // applies it immediately.
                	    ArrayImpl executedRS = null;
			            try {
                            if( executedRS == null ) {
				                executedRS = new ArrayImpl();
                            }
				            for (row = (ObjectRow)rs.first(); row != null;
                                    row = (ObjectRow)rs.next()) {
					            executedRS.add( row );
				            }
                        } finally {
				            rs.close();
			            }
			            if( executedRS != null ) {
				            int sz = executedRS.size();
				            for( int ii = 0; ii < sz; ii++ ) {
				                ObjectRow or = (ObjectRow)executedRS.getElement(ii);
				                or.updateString( to.getName(), value );
                                or.applyUpdates( false );
				            }
			            }
                    }
                }
            }
        }
    }

    /**
     * The dependency list stores pairs of entries, a LinkedAttribute followed by its
     * DataAttribute[][] path, so the loop steps by 2.
     */
    private void addLinkedAttributes( LinkedAttributeUpdateInfo info,
            int index )
            throws DataSourceException {
        ArrayImpl al = m_object.m_dependentLinkedAttributes[index];
        if( al != null ) {
            int objectCount = al.size();
            for( int ii = 0; ii < objectCount; ii += 2 ) {
                addLinkedAttribute( info, index, (LinkedAttribute)al.getElement( ii ),
                        (DataAttribute[][])al.getElement( ii + 1 ) );
            }
        }
    }

    /**
     * The last path position is handed to info.add. The log line is written only when the
     * attribute was newly added.
     */
    private void addLinkedAttribute( LinkedAttributeUpdateInfo info,
            int index, LinkedAttribute la, DataAttribute[][] links )
            throws DataSourceException {
        boolean added = info.add( links, links.length - 1, la );
        if( DEBUG > 0 && added ) {
        	m_object.m_connection.getWrapperLog().println(
                "Added Linked Attribute For Update: " + la.getName() +
                " (because of update to " +
            	m_object.m_objectInfo.getAttribute( index )
                .getName() + ')' );
        }
    }

    /**
     * Appends to result every row of the foreign object whose foreignLink attribute equals this
     * record's keyLink value. A null value adds nothing. It needs a record and a user object.
     */
    void addLinkedRows( DataAttribute keyLink, DataAttribute foreignLink,
            ArrayImpl result )
            throws DataSourceException {
        int index = m_object.indexOf( keyLink );
        String val = m_record.getString( index );
        if( val != null ) {
            FollowConstraint fc;
            fc = new FollowConstraint( foreignLink, val );
            if( DEBUG > 0 ) {
                m_object.m_connection.getWrapperLog().println(
                		"Linked Rows Constraint=" + Platform.toString(fc));
            }
	        UserObject uo;
            uo = (UserObject)m_userObject.m_connection.getObject(
                  foreignLink.getObjectMetaData().getName() );
            RowSet rs = new RowSet( uo.m_object.createCursor( uo, fc.getAttribute(), null, true,
                    new DataAttributeConstraint[] { fc } ) );
            try {
            	for( ObjectRow row = (ObjectRow)rs.first(); row != null;
                        row = (ObjectRow)rs.next()) {
				    result.add( row );
			    }
		    } finally {
		    	rs.close();
		    }
        }
    }

    public synchronized int getOffset() {
        return m_record == null ? 0 : m_record.getOffset();
    }

    /**
     * Offset 0 detaches the record. Otherwise the record is loaded or repointed. Either way
     * initialize discards edits and caches tied to the old record.
     */
    public synchronized void setOffset( int offset )
            throws DataSourceException {
    	if( offset == 0 ) {
    		m_record = null;
    	} else if( m_record == null ) {
	        m_record = m_object.getObjectStore().getRecord( offset, null );
	    } else {
	        m_record.setOffset( offset );
	    }
		initialize();
    }

    /**
     * Decodes the value through the attribute's type. A staged String is decoded directly. An
     * IInteger offset is returned as is when the type id is 4, and otherwise converted with
     * offset2string and then decoded. Any other value gives null. Any failure is rethrown wrapped.
     */
    public Object getAttributeValue( DataAttribute da )
            throws DataSourceException {
        try {
            int index = ((IndexedDataAttribute)da).getAttributeIndex();
            DataType type = da.getType();
            Object value = getValue( index );
            if( value instanceof String ) {
                value = type.decodeString( (String)value );
            } else if( value instanceof IInteger ) {
            	if( type.getTypeID() == 4 ) {
            	    return value;
                } else {
                    value = type.decodeString( m_object.m_connection.offset2string( value.hashCode() ) );
                }
            } else {
                value = null;
            }
            return value;
        } catch( Exception ex ) {
            throw DataSourceException.wrap( ex, "getAttributeValueOffset", this );
        }
    }

    /**
     * Walks a path like getString, but every step must be a linked attribute. The target row is
     * returned when ii + 3 equals the path length. For example, a 3-part path returns the first
     * target, and a 5-part path recurses once at ii 2. A missing target or the null row gives
     * null.
     */
    private ObjectRow getLinkedRow( AttributePath p, int ii )
            throws DataSourceException, VScriptException {
        ObjectRow result = null;
        String attributeName = p.getAttributeName(ii,ii + 3);
        int attributeIndex = m_object.indexOf( attributeName );
        int linkAttributeIndex =  attributeIndex -
            		m_object.m_updateAttributeCount;
		int linkIndex = m_object.m_linkedAttributeLinkIndex[linkAttributeIndex];
		initializeLinkedRow( linkIndex );
		ObjectRow row = m_linkedRow[linkIndex];
		if( row == null || row == m_object.getNullRow() ) {
		    result = null;
		} else {
			if ( ii + 3 == p.getPathLength() ) {
				result = row;
			} else {
	            result = row.getLinkedRow( p, ii + 2 );
	        }
        }
        return result;
    }

    /**
     * The path must parse into an odd number of parts, at least 3, or it throws.
     */
    public ObjectRow getLinkedRow( String attributePath )
            throws DataSourceException, VScriptException {
        String[] parts = AttributePath.parse( attributePath );
        int l = parts.length;
        if( l < 2 || (l % 2) == 0 ) {
            throw new DataSourceException( 983056,
                		attributePath );
        }
        AttributePath p = new AttributePath( parts );
        return getLinkedRow( p, 0 );
    }
}
