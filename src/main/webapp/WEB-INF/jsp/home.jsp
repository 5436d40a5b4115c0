<html><head><title>Dorvitia</title></head><body>
<%@ include file="header.jspf" %>
<h1>Dorvitia</h1>
<h3>Locations</h3>
<ul>
<li><a href="searchlocation.html?st=1">Search locations</a></li>
<li><a href="searchevent.html?st=1">Search events</a></li>
<li><a href="viewlocation.html">Locations</a></li>
<li><a href="viewlocationtype.html">Location types</a></li>
<li><a href="viewlocattribut.html">Location attributes</a></li>
<li><a href="vieweventtype.html">Event types</a></li>
</ul>
<h3>Administration</h3>
<ul>
<li><a href="manageuser.html">Manage users</a> | <a href="viewuser.html">Users</a></li>
<li><a href="managegroup.html">Manage groups</a> | <a href="viewgroup.html">Groups</a> | <a href="manageuserandgroup.html">Users and groups</a></li>
<li><a href="viewlink.html">Links</a> | <a href="viewpermission.html">Permissions</a></li>
<li><a href="viewcity.html">Cities</a> | <a href="viewmdevicetype.html">Mobile device types</a></li>
<li><a href="viewsubscription.html">Subscription terms</a> | <a href="viewaccountinfo.html">Account info</a></li>
</ul>
</body></html>
