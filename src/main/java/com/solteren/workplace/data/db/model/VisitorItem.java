package com.solteren.workplace.data.db.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A guest of the visit being registered (local table read and written through DBUtils).
 */
@Table(name = "Visitors")
public class VisitorItem extends Model {

    /**
     * The column names fix the stored schema. Renaming one changes the table.
     */
    @Column(name = "FirstName")
    public String firstName;

    @Column(name = "LastName")
    public String lastName;

    @Column(name = "Email")
    public String email;

    @Column(name = "PhoneNumber")
    public String phoneNumber;

    /**
     * ActiveAndroid uses this no-argument constructor when it loads rows.
     */
    public VisitorItem() {
        super();
    }
}
