package com.telrebex.application.toolkit.bl;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.client.core.bl.datasource.MemoryRow;
import com.telrebex.client.core.bl.datasource.MemoryRowSet;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceObject;
import com.telrebex.clientvdsc.core.bl.VirtualObjectMetaData;
import com.telrebex.clientvdsc.toolkit.bl.ConstrainedArrayRowSet2DataQuery;
import com.telrebex.clientvdsc.toolkit.bl.DataRowSet2DataCursor;
import com.telrebex.clientvdsc.toolkit.bl.ExecutionPlan;
import com.telrebex.clientvdsc.toolkit.bl.ExecutionPlan2DataQuery;
import com.telrebex.clientvdsc.toolkit.bl.JoinExecutionPlan;
import com.telrebex.clientvdsc.toolkit.bl.MappingExecutionPlan;
import com.telrebex.clientvdsc.toolkit.bl.ObjectExecutionPlan;
import com.telrebex.clientvdsc.toolkit.bl.RenameExecutionPlan;
import com.telrebex.clientvdsc.toolkit.bl.UnionExecutionPlan;
import com.telrebex.clientvdsc.toolkit.bl.UniqueExecutionPlan;
import com.telrebex.clientvdsc.toolkit.bl.ViewExecutionPlan;
import com.telrebex.common.core.bl.datasource.IndexedDataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataCursor;
import com.telrebex.common.toolkit.bl.datasource.DataObject;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataSourceListener;
import com.telrebex.common.toolkit.bl.datasource.DataSourceMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataView;
import com.telrebex.common.toolkit.bl.log.WrapperLog;

/**
 * An in-memory object that acts as its own data source with exactly one metadata entry. Its rows
 * live in a MemoryRowSet that is created only when the first row is requested.
 */
public class VirtualObject extends DataSourceObject implements DataSource, DataSourceMetaData
{
        /**
         * Null until getNewRow is first called, and null again after clear or Destroy. While it is
         * null, the row set, cursor and query getters return null.
         */
        private MemoryRowSet m_rowSet;
        private UIApplication m_application;
        private VirtualObjectMetaData m_metadata;


        /**
         * Returns the application this virtual object belongs to
         *
         * @return returns the UIApplication for this virtual object
         */
        public final UIApplication getApplication()
        {
                return m_application;
        }

        /**
         * Creates an object execution plan with the given data object used in the plan
         *
         * @param dataObject the data object to execute from
         * @param view the view to use
         * @return the object execution plan being created
         * @throws DataSourceException if there is an error when creating the plan
         */
        public final ObjectExecutionPlan createObjectPlan(DataObject dataObject, DataView view) throws DataSourceException
        {
                return new ObjectExecutionPlan(this, dataObject, view);
        }

    /**
     * Creates a rename execution plan
     *
     * @param viewObject the data object to rename
     * @param query        the query whose view is used
     * @param newName    the name to rename
     * @return the rename execution plan being created
     * @throws DataSourceException if there is an error when creating the plan
     */
        public final RenameExecutionPlan createObjectRenamePlan(DataObject viewObject, DataQuery query, String newName) throws DataSourceException
        {
                // A null query means no view. The plan then gets no sort attribute and an
                // ascending flag of false.
                DataView view = query == null ? null : query.getView();
                String oldName = viewObject.getObjectMetaData().getName();
                // The old name is read from the object's metadata, and the base plan uses the same
                // view as the rename.
                return new RenameExecutionPlan(this, createObjectPlan(viewObject, view), oldName, newName,
                        view == null ? null : view.getSortAttribute(), view == null ? false : view.isSortAscending());
        }

    /**
     * Creates a rename execution plan
     *
     * @param viewObject the data object to rename
     * @param newName    the name to rename
     * @param sortAttribute the attribute to sort when populating initially
     * @param bAscending the initial order of the information
     * @return the rename execution plan being created
     * @throws DataSourceException if there is an error when creating the plan
     */
        public final RenameExecutionPlan createObjectRenamePlan(DataObject viewObject, String newName, DataSourceAttribute sortAttribute, boolean bAscending) throws DataSourceException
        {
                // The query has no constraints. getAttribute gives the sort attribute's own
                // underlying attribute, whichever object it belongs to.
                DataQuery query = viewObject.createQuery(null, getAttribute(sortAttribute), bAscending);
                return createObjectRenamePlan(viewObject, query, newName);
        }

        /**
         * Creates a mapping execution plan to map the join data plan
         *
         * @param plans        the execution plans being joined
         * @param oldNames     the list of original names
         * @param newNames  the list of new names
         * @return returns the mapping plan being created from the join plan
         * @throws DataSourceException if there is an error when creating the plan
         */
        public final MappingExecutionPlan createMappingForJoinPlan(ExecutionPlan[] plans, String[] oldNames, String[] newNames) throws DataSourceException
        {
                // A new join plan is built on every call. The overload below reuses a join plan
                // the caller already has.
                JoinExecutionPlan joinPlan = new JoinExecutionPlan(this, plans);
                // The mapping targets this object's metadata, so the renamed attributes must exist
                // in it.
                return new MappingExecutionPlan(joinPlan, oldNames, newNames, getObjectMetaData(), this);
        }

        /**
         * Creates a vuew execution plan to view the join data plan
         *
         * @param plans        the join plans to be viewed
         * @param attributeName the list of attributes to view
         * @param bAscending whether to execute the plan in ascending or descending order
         * @return returns the view plan being created
         * @throws DataSourceException if there is an error when creating the plan
         */
        public final ViewExecutionPlan createJoinViewPlan(ExecutionPlan[] plans, String attributeName, boolean bAscending) throws DataSourceException
        {
                JoinExecutionPlan j = new JoinExecutionPlan(this, plans);
                return new ViewExecutionPlan(j, attributeName, bAscending);
        }

        /**
         * Creates a mapping execution plan to map the join data plan
         *
         * @param plan        the join plan
         * @param oldNames    the list of original names
         * @param newNames  the list of new names
         * @return returns the mapping execution plan being created
         * @throws DataSourceException if there is an error when creating the plan
         */
        public final MappingExecutionPlan createMappingForJoinPlan(JoinExecutionPlan plan, String[] oldNames, String[] newNames)
                throws DataSourceException
        {
                return new MappingExecutionPlan(plan, oldNames, newNames, getObjectMetaData(), this);
        }

        /**
         * Creates a union execution plan to union the data plan
         *
         * @param plans        the list of plans to union
         * @return returns the union plan being created
         * @throws DataSourceException if there is an error when creating the plan
         */
        public final UnionExecutionPlan createUnionPlan(ExecutionPlan[] plans) throws DataSourceException
        {
                return new UnionExecutionPlan(plans);
        }

        /**
         * Creates a virtual data query
         *
         * @param dataConstraints the list of constraints used
         * @param sortAttribute    the attribute to sort for the query
         * @param bSortAscending    the direction when sorting is applied
         * @param bUniqueValues    whether to get unique values from a single attribute
         * @param uniqueValuesAttribute the attribute to get unique values on
         * @return returns the data query being created
         * @throws DataSourceException if there is an error when creating the plan
         */
        public final DataQuery createVirtualQuery(DataConstraint[] dataConstraints,
                DataSourceAttribute sortAttribute, boolean bSortAscending,
                boolean bUniqueValues, DataSourceAttribute uniqueValuesAttribute) throws DataSourceException
        {
                // The base plan reads from this object itself, using the same constraints and sort
                // as the plan that wraps it, so the constraints are applied at both levels.
                return createVirtualQuery(dataConstraints, sortAttribute, bSortAscending, bUniqueValues, uniqueValuesAttribute,
                        new ObjectExecutionPlan(this, this, dataConstraints, getAttribute(sortAttribute), bSortAscending));
        }

        /**
         * Creates a virtual data query
         *
         * @param dataConstraints the list of constraints to apply
         * @param sortAttribute the attribute to sort on
         * @param bSortAscending    sort direction
         * @param bUniqueValues    whether to get unique values
         * @param uniqueValuesAttribute    the attribute to get unique values on
         * @param objectExecutionPlan    the execution plan to execute
         * @return returns the data query being created
         * @throws DataSourceException if there is an error when creating the plan
         */
        public final DataQuery createVirtualQuery(DataConstraint[] dataConstraints,
                DataSourceAttribute sortAttribute, boolean bSortAscending,
                boolean bUniqueValues, DataSourceAttribute uniqueValuesAttribute, ExecutionPlan objectExecutionPlan) throws DataSourceException
        {
                ExecutionPlan plan;
                // A null unique-values or sort attribute is passed on as a null name instead of
                // failing here.
                if (bUniqueValues)
                        plan = new UniqueExecutionPlan(objectExecutionPlan, uniqueValuesAttribute == null ? null : uniqueValuesAttribute.getName(),
                                dataConstraints, sortAttribute == null ? null : sortAttribute.getName(), bSortAscending);
                else
                        plan = new ViewExecutionPlan(objectExecutionPlan, dataConstraints, sortAttribute == null ? null : sortAttribute.getName(), bSortAscending);
                return new ExecutionPlan2DataQuery(this, plan);
        }

        /**
         * Creates a mapping execution plan to map the given data plan
         *
         * @param plan    the plan to map
         * @param oldNames    the list of original names
         * @param newNames  the list of new names
         * @return returns the mapping data plan being created
         * @throws DataSourceException if there is an error when creating the plan
         */
        public final MappingExecutionPlan createMappingForObjectPlan(ExecutionPlan plan, String[] oldNames, String[] newNames)
                throws DataSourceException
        {
                return new MappingExecutionPlan(plan, oldNames, newNames, getObjectMetaData(), this);
        }

        /**
         * the source data for the virutal object
         *
         * @return this data source
         */
        @Override
        public final DataSource getDataSource()
        {
                return this;
        }

        /**
         * Creates a cursor on the data source
         *
         * @param dataConstraints    the list of constraints to apply to the cursor
         * @param sortAttribute        the attribute to sort on
         * @param bSortAscending    whether the cursor is sorted ascending or descending
         * @return returns the data cursor, or null if there are no rows
         * @throws DataSourceException if there is an error creating the data cursor
         */
        @Override
        public final DataCursor createCursor(DataConstraint[] dataConstraints, DataAttribute sortAttribute, boolean bSortAscending) throws DataSourceException
        {
                // Gives null when no row has ever been created, or after clear. Unlike getRowSet,
                // the sort attribute is already a DataAttribute and is used as given.
                return m_rowSet == null ? null : new DataRowSet2DataCursor(createConstrainedRowSet(m_rowSet, dataConstraints, sortAttribute, bSortAscending));
        }

        /**
         * Returns a table of values with the given constraints, sort attribute, and sort order
         *
         * @param dataConstraints the list of constraints to apply to the rowset
         * @param sortAttribute the attribute used as sorting
         * @param bSortAscending    sorting direction
         * @return returns the constrained row set
         * @throws DataSourceException     if there is an error creating the query
         */
        @Override
        public final DataRowSet getRowSet(DataConstraint[] dataConstraints, DataSourceAttribute sortAttribute, boolean bSortAscending)
                throws DataSourceException
        {
                // Null when there is no row set. The sort attribute is first mapped to this
                // object's attribute.
                return m_rowSet == null ? null : createConstrainedRowSet(m_rowSet, dataConstraints, getAttribute(sortAttribute), bSortAscending);
        }

        /**
         * Returns a query with the given constraints, sort attribute, and sort order
         *
         * @param dataConstraints the list of constraints to apply
         * @param sortAttribute the attribute to sort on
         * @param bSortAscending    sorting direction
         * @return returns the data query
         * @throws DataSourceException if there is an error when creating the data query
         */
        @Override
        public final DataQuery createDataQuery(DataConstraint[] dataConstraints, DataSourceAttribute sortAttribute, boolean bSortAscending)
                throws DataSourceException
        {
                // Delegates to the DataAttribute overload, so the result is also null while there
                // is no row set.
                return createQuery(dataConstraints, getAttribute(sortAttribute), bSortAscending);
        }

        /**
         * Gets the rowset for the object when no constraints are provided.
         * the row set data sorting is ascending.
         *
         * @return the row set for this object
         * @throws DataSourceException     if there is an error when creating the rowset
         */
        @Override
        public final DataRowSet getRowSet() throws DataSourceException
        {
                // No constraints, no sort attribute, ascending order.
                return getRowSet(null, null, true);
        }

        /**
         * Gets the rowset for the object when no constraints are provided.
         *
         * @param sortAttribute the attribute to sort on for the returned data
         * @param bSortAscending    the sort direction
         * @return the row set for this object
         * @throws DataSourceException     if there is an error when creating the rowset
         */
        @Override
        public final DataRowSet getRowSet(DataSourceAttribute sortAttribute, boolean bSortAscending) throws DataSourceException
        {
                return getRowSet(null, sortAttribute, bSortAscending);
        }

        /**
         * Creates a query for the object when no constraints are provided.
         *
         * @param sortAttribute        the attribute to sort on for the data
         * @param bSortAscending    the data sort direction
         * @return the data query
         * @throws DataSourceException     if there is an error creating the query
         */
        @Override
        public final DataQuery createQuery(DataSourceAttribute sortAttribute, boolean bSortAscending) throws DataSourceException
        {
                return createDataQuery(null, sortAttribute, bSortAscending);
        }

        /**
         * Creates a query for the object when no constraints are provided.
         * the data sorting is ascending.
         *
         * @return the data query for this object
         * @throws DataSourceException     if there is an error creating the query
         */
        @Override
        public final DataQuery createQuery() throws DataSourceException
        {
                // No constraints, no sort, ascending. Null while there is no row set.
                return createQuery(null, null, true);
        }

        /**
         * Gets the metadata wrapping the object
         *
         * @return returns the metadata wrapper around the virtual object
         */
        @Override
        public final DataObjectMetaData getObjectMetaData()
        {
                return m_metadata;
        }

        /**
         * Creates and returns a query over a constrained row set for the object
         *
         * @param dataConstraints    the list of constraints
         * @param sortAttribute the attribute to sort on
         * @param bSortAscending the sort direction
         * @return the data query, or null if there are no rows
         * @throws DataSourceException any error when creating the data query
         */
        @Override
        public final DataQuery createQuery(DataConstraint[] dataConstraints, DataAttribute sortAttribute, boolean bSortAscending) throws DataSourceException
        {
                // Each call builds a new constrained row set over the current rows.
                return m_rowSet == null ? null : new ConstrainedArrayRowSet2DataQuery(createConstrainedRowSet(m_rowSet, dataConstraints, sortAttribute, bSortAscending));
        }

        /**
         * creates a table row for the object
         *
         * @return returns the created table row
         * @throws DataSourceException        if there is an error creating the row
         */
        @Override
        public final DataRow getNewRow() throws DataSourceException
        {
                // The only place this class creates the row set. It is bound to this object and
                // its current metadata, so attributes should be initialized before the first row
                // is requested.
                if (m_rowSet == null)
                {
                        m_rowSet = new MemoryRowSet(this, null, m_metadata);
                        m_rowSet.setVScriptObject(this);
                }
                return m_rowSet.getNewRow();
        }

        /**
         * Adding listeners is not applicable
         *
         * @param listener the listener to add
         */
        @Override
        public final void addDataSourceListener(DataSourceListener listener)
        {
        }

        /**
         * Removing listeners is not applicable
         *
         * @param listener the listener to remove
         */
        @Override
        public final void removeDataSourceListener(DataSourceListener listener)
        {
        }

        /**
         * firing events is not applicable
         *
         * @param event the event not fired
         */
        @Override
        public final void fireDataSourceEvent(DataSourceEvent event)
        {
        }

        /**
         * Get the log apart of the application for display information
         *
         * @return the log that will be used
         */
        @Override
        public final WrapperLog getWrapperLog()
        {
                // Must not be called after Destroy, because the application reference is cleared
                // there.
                return m_application.getLog();
        }

        /**
         * Get the object count
         *
         * @return returns 1 since virtual objects only have one metadata
         */
        @Override
        public final int getObjectMetaDataCount()
        {
                // Always 1. This object exposes only its own metadata.
                return 1;
        }

        /**
         * Get the metadata at this index
         *
         * @param index the index to get from
         * @return returns the metadata at the index
         * @throws DataSourceException        if there is an error when getting the metadata from the index
         */
        @Override
        public final DataObjectMetaData getObjectMetaData(int index) throws DataSourceException
        {
                // Any index other than 0 returns null rather than throwing.
                return index == 0 ? m_metadata : null;
        }

        /**
         * Get the metadata by it's name
         *
         * @param name    the name of the metadata to return
         * @return    the metadata by its name
         * @throws DataSourceException        if the name does not match this object
         */
        @Override
        public final DataObjectMetaData getObjectMetaData(String name) throws DataSourceException
        {
                // Only this object's own name matches, and a null name is a mismatch. The
                // exception carries the requested name.
                if (!getName().equals(name))
                        throw new DataSourceException(196628, name);
                else
                        return m_metadata;
        }

        /**
         * Initialize the object with the name and datatype provided
         *
         * @param dataSourceAttribute contains the name and data type to increase the size with
         * @return the attribute that has been initialized
         * @throws DataSourceException         if there is an error when initializing the attribute
         */
        @Override
        protected IndexedDataAttribute initializeAttribute(DataSourceAttribute dataSourceAttribute) throws DataSourceException
        {
                // Each initialized attribute is appended to this object's metadata under the given
                // name and type.
                return m_metadata.add(dataSourceAttribute.getName(), dataSourceAttribute.getType());
        }

        /**
         * Performs the metadata sort
         *
         * @return returns this object
         */
        protected VirtualObject _I_VirtualObject()
        {
                // Sorts the metadata in place and returns this object so calls can be chained.
                m_metadata.sort();
                return this;
        }

        /**
         * Closes objects and destroys the rows
         */
        public final void Destroy()
        {
                // Clears the application first, then destroys and drops the metadata, then the
                // rows. Call this once only: a second call finds the metadata null.
                m_application = null;
                m_metadata.Destroy();
                m_metadata = null;
                clear();
        }

        /**
         * Clears object
         */
        public final void clear()
        {
                // Destroys every row through the row set. A later getNewRow starts a new, empty
                // row set, and calling clear again does nothing.
                if (m_rowSet != null)
                {
                        m_rowSet.Destroy();
                        m_rowSet = null;
                }
        }

    /**
     * Removes a row from the object
     *
     * @param row the row to remove
     */
        public void remove(DataRow row)
        {
                // A row is destroyed only if this object's row set actually held and removed it.
                // Rows from elsewhere are left untouched.
                if ((m_rowSet != null) && m_rowSet.remove(row))
                        ((MemoryRow)row).Destroy();
        }

        /**
         * The virtual object
         *
         * @param application the application that the virtual object belongs to
         * @param name the name of the virtual object
         */
        public VirtualObject(UIApplication application, String name)
        {
                // The metadata takes the same name as the object, which keeps
                // getObjectMetaData(String) consistent with getName. No row set is created yet.
                super(name);
                m_application = application;
                m_metadata = new VirtualObjectMetaData(name, this);
        }
}
