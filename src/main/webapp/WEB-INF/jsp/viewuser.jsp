<html><head><title>Users</title></head><body>
<%@ include file="header.jspf" %>
<h2>Users</h2>
<%@ include file="userlist.jspf" %>
</body></html>
