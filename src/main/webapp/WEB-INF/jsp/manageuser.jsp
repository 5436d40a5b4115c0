<html><head><title>Manage users</title></head><body>
<%@ include file="header.jspf" %>
<h2>Manage users</h2>
<p><a href="adduser.html">Add a user</a></p>
<%@ include file="userlist.jspf" %>
</body></html>
