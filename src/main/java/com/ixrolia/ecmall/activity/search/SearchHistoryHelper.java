/*
 * Keeps recent search terms in the "search_history" table of DBTool's shared database through one
 * lazily created instance. Inserting a term first deletes every row with the same text, so a
 * repeated search reappears as a single newest row. queryAll reads rows highest id first, returns
 * at most ten terms and deletes the others. An optional single listener is told true after each
 * insert and after clearAll.
 */
package com.ixrolia.ecmall.activity.search;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixrolia.ecmall.db.DBTool;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryHelper{
    private static SearchHistoryHelper historyHelper;
    private IInsertLinster insertLinster;
    private SearchHistoryHelper(){}
    /**
     * The instance is created on the first call, with the null check repeated inside the lock so
     * that two threads cannot both create one.
     */
    public static SearchHistoryHelper getInstance(){
        if (historyHelper==null){
            synchronized (SearchHistoryHelper.class){
                if (historyHelper==null){
                    historyHelper=new SearchHistoryHelper();
                }
            }
        }
        return historyHelper;
    }
    /**
     * 插入数据
     */
    public boolean insertHistoryData(String value){
        // Removes an earlier copy of the term, so a repeat ends up with one row and the newest id.
        hasTheContent(value);
        ContentValues values=new ContentValues();
        values.put("search_content",value);
        // The insert's result is not checked, and the method returns true in every case.
        DBTool.getInstance().getDatabase().insert("search_history",null,values);
        if (insertLinster!=null) {
            insertLinster.insert(true);
        }
        return true;
    }
    private void hasTheContent(String str){
          // Scans every row and compares its text. One delContent call removes all matching rows.
          Cursor cursor= DBTool.getInstance().getDatabase().query("search_history",null,null,null,null,null,null);
        while (cursor.moveToNext()){
            if (str.equals(cursor.getString(cursor.getColumnIndex("search_content")))){
                delContent(str);
            }
        }
        cursor.close();
    }
    public void delContent(String str){
        DBTool.getInstance().getDatabase().delete("search_history","search_content = ?",new String[]{str});
    }
    public List<String> queryAll(){
        List<String> list=new ArrayList<>();
        SQLiteDatabase database= DBTool.getInstance().getDatabase();
        // Highest id first, so the list runs from the latest row to the oldest.
        Cursor cursor=database.query("search_history",null,null,null,null,null,"id desc");
        while (cursor.moveToNext()){
            list.add(cursor.getString(cursor.getColumnIndex("search_content")));
        }
        cursor.close();
        // Caps the returned history at ten terms.
        int surplus=10;
        if (list.size()>surplus) {
            Log.d("SearchHistoryHelper", "list.size():" + list.size());
            // With 13 rows, the first 10 are returned and the last 3 are deleted from the table.
            // The returned list is a subList view of the full list.
            List<String> strings = list.subList(0, surplus);
            for (int i = surplus; i < list.size(); i++) {
                delContent(list.get(i));
            }
            Log.d("SearchHistoryHelper", "list.size():" + list.size());
            return strings;
        }
        return list;
    }

    public void clearAll(){
        DBTool.getInstance().getDatabase().delete("search_history",null,null);
        // The listener is also called with true here, so it must reload the history rather than
        // rely on the flag.
        if (insertLinster!=null) {
            insertLinster.insert(true);
        }
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    public void setInsertLinster(IInsertLinster linster){
        this.insertLinster=linster;
    }

    public interface IInsertLinster {
        void insert(boolean insert);
    }

}
