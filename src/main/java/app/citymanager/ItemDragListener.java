/*
 * Callbacks for moving or dismissing list items by position, plus a drag-enabled switch.
 */
package app.citymanager;

public interface ItemDragListener {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDissmiss(int position);

    boolean getEnableDrag();

    void setEnableDrag(boolean enable);
}
