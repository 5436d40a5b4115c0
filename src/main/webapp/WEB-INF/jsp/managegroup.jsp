<html><head><title>Manage groups</title></head><body>
<%@ include file="header.jspf" %>
<h2>Manage groups</h2>
<p><a href="addgroup.html">Add a group</a></p>
<%@ include file="grouplist.jspf" %>
</body></html>
