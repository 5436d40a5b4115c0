<html><head><title>Permissions</title></head><body>
<%@ include file="header.jspf" %>
<h2>Permissions</h2>
<p><a href="addpermission.html">Add</a></p>
<table border="1">
<tr><th>Name</th><th></th></tr>
<c:forEach items="${permissionList}" var="r" begin="${begin}" end="${end}">
<tr><td><c:out value="${r.permissionname}"/></td><td><a href="editpermission.html?pid=${r.permissionid}">Edit</a> <a href="deletepermission.html?pid=${r.permissionid}">Delete</a></td></tr>
</c:forEach>
</table>
<%@ include file="paging.jspf" %>
</body></html>
