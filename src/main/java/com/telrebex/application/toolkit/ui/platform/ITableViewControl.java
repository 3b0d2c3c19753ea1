/*
 * Declares row editing for a repeatable table view. Delete, insert and reload take a start index
 * and an optional count, alongside a beginUpdates/endUpdates pair and switches for edit mode, edit
 * style, animation and cell rearranging.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface ITableViewControl extends IRepeatableControl
{
    public void beginUpdates();

    public void delete( int index );
    public void delete( int index, int numberToRemove );
    
    public void endUpdates();
    
    public void insert( int index );
    public void insert( int index, int numberToAdd );

    public void reload( int index );
    public void reload( int index, int numberToAdd );
    public boolean getCouldRearrangeCells();
    public void setCouldRearrangeCells( boolean set );
    public void setDeleteButtonText(String text);

    public boolean isEditing();
    public void setEditing( boolean paramBoolean, boolean paramBoolean2 );
    
    public void setEditStyle( int editStyle );
    public void setEditableAnimationType( int editableAnimation );
}
