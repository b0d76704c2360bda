package io.belsatra.sdk.android.bas.api.v2_0.model;

import com.solteren.workplace.utils.TimeUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Represent each of the roles that a user can play for the App.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Role {
    /**
     * Role held with a Beco ADMIN.
     */
    public static final Role ADMIN = new Role("ADMIN");
    /**
     * Role held with an SDK ANALYTICS user.
     */
    public static final Role ANALYTICS = new Role("SDK_ANALYTICS_USER");
    /**
     * Role held with an SDK LOCATION user.
     */
    public static final Role LOCATION = new Role("SDK_LOCATION_ONLY_USER");
    /**
     * Concrete role for this instance
     */
    public String roleName = "";

    /**
     * Default constructor
     */
    public Role() {
    }

    /**
     * Constructor
     *
     * @param roleName Role name (aka Id)
     */
    public Role(String roleName) {
        // Null is accepted here, but equals and hashCode then throw NullPointerException, because
        // both dereference roleName. The default constructor avoids this by starting from an empty
        // string.
        this.roleName = roleName;
    }

    /**
     * Checks if another role is equal to this one.
     *
     * @param obj The role to compare this one to.
     * @return <code>true</code> if the given role has the same name as this one.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Role) {
            // Only the name is compared, so any Role built with "ADMIN" equals the ADMIN constant.
            // A subclass instance can also equal a plain Role.
            return this.roleName.equals(((Role) obj).getRoleName());
        } else {
            return false;
        }
    }

    /**
     * @return The name (aka Id) of this instance.
     */
    public String getRoleName() {
        return roleName;
    }

    /**
     * @return Hashcode for this role.
     */
    @Override
    public int hashCode() {
        // This must stay consistent with equals: it hashes only roleName. Changing the name
        // through setRoleName while the role sits in a HashSet or is a map key leaves it in the
        // wrong bucket.
        return this.roleName.hashCode();
    }

    /**
     * Role Name setter
     *
     * @param roleName String with the Role Name
     */
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * @return This role represented as a String.
     */
    @Override
    public String toString() {
        return TimeUtils.startBuilder("Role: ").append(this.roleName).toString();
    }
}
